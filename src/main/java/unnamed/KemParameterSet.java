/*
 * Derives the byte sizes and constants for ML-KEM with k of 2, 3 or 4, and builds key material
 * from a seed. The three PARAMETER_SETS instances are built once and looked up by forParameterSet.
 * deriveKeyPairParts reads its sizes through the KemParameterSet held in ringFactory.d and hashes
 * with hashG and hashToBytes256. hasValidCoefficients checks that every 12-bit value packed in an
 * encoded vector stays below 3329.
 */
package unnamed;

public final class KemParameterSet {

    public final byte k;
    public final byte eta2;
    public final short eta1;
    public final int vectorSize;
    public final int cipherTextSize;
    public final int sharedSecretOffset;
    public final int publicKeySize;
    public final int privateKeySize;
    public final int compressedVectorSize;

    public final jd3 ringFactory ;

    public static final KemParameterSet[] PARAMETER_SETS = new KemParameterSet[]{
            new KemParameterSet(fe3.e.d),
            new KemParameterSet(fe3.f.d),
            new KemParameterSet(fe3.g.d)
    };

    public KemParameterSet(int k) {
        this.k = (byte)k;
        switch (k) {
            case 2:
                this.compressedVectorSize = 320 * k;
                this.eta1 = 128;
                this.eta2 = 3;
                break;
            case 3:
                this.compressedVectorSize = 320 * k;
                this.eta1 = 128;
                this.eta2 = 2;
                break;
            case 4:
                this.compressedVectorSize = 352 * k;
                this.eta1 = 160;
                this.eta2 = 2;
                break;
            default:
                Util.illegalArgument(StringFormatter.join("K: ", k, " is not supported for ML-KEM"));
                throw null;
        }
        // Example for k = 3: vectorSize 1152, cipherTextSize 1184, compressedVectorSize 960,
        // publicKeySize 960 + 128 = 1088, and privateKeySize 64 + 1184 + 1152 = 2400.
        this.vectorSize = 384 * k;
        this.cipherTextSize = vectorSize + 32;
        this.sharedSecretOffset = vectorSize;
        this.publicKeySize = compressedVectorSize + eta1;
        this.privateKeySize = 64 + cipherTextSize + sharedSecretOffset;
        this.ringFactory = new jd3(this, (byte) 1);
    }

    public static KemParameterSet forParameterSet(fe3 mlKemParameters) {
        // Slot d - 2 holds because the constructor admits only k of 2, 3 and 4; a d outside that
        // range throws ArrayIndexOutOfBoundsException.
        return PARAMETER_SETS[mlKemParameters.d - 2];
    }

    public static void hashG(byte[] a, byte[] digest) {
        lw4 h = new lw4(512);
        h.d(a, 0, a.length);
        h.doFinal(digest, 0);
    }

    public static void hashToBytes256(int o, byte[] input, int length, byte[] digest, int dStart) {
        lw4 h = new lw4(256);
        h.d(input, o, length);
        h.doFinal(digest, dStart);
    }

    public final boolean hasValidCoefficients(byte[] toBeMeasured) {
        int invalidCoefficientFound = 0xFFFFFFFF;
        final int s = 384;
        for (int i = 0; i < this.k; i++) {
            final int o = (i * s);
            int check = 0xFFFFFFFF;
            for (int j = 0; j < 128; j++) {
                // Every 3 bytes hold two 12-bit values, one from byte 0 plus the low nibble of
                // byte 1 and one from the high nibble of byte 1 plus byte 2, so each 384-byte
                // block yields 256 values.
                final int firstSample = (int) (((toBeMeasured[j * 3 + o] & 0xFF) | ((toBeMeasured[j * 3 + o + 1] & 0xFF) << 8)) & 0x0FFF);
                final int secondSample = (int) (((toBeMeasured[j * 3 + o + 1] & 0xFF) >> 4 | ((toBeMeasured[j * 3 + o + 2] & 0xFF) << 4)) & 0x0FFF);
                // a sample below 3329 leaves the sign bit set
                check = check & (short) (firstSample - 3329) & (short) (secondSample - 3329);
            }
            invalidCoefficientFound &= check;
        }

        // All bits start set, so one failing value in any block clears the sign bit for good.
        // Example: 3328 gives (short)-1 and keeps it; 3329 gives 0 and makes the result false.
        return invalidCoefficientFound < 0;
    }

    public final byte[][] deriveKeyPairParts(byte[] keyBuffer, byte[] Z) {

        final byte[][] keyPairParts = new byte[2][];

        KemParameterSet keyParams = (KemParameterSet) ringFactory.d;
        final byte k = keyParams.k;
        final jd3 ring = new jd3((int) k);
        final jd3[] t2 = (jd3[]) ring.d;
        final jd3 e = new jd3((int) k);
        final jd3[] e2 = (jd3[]) e.d;
        final byte[] rhos = new byte[64];

        hashG(rn2.b(keyBuffer, k), rhos);

        final jd3[] s2 = new jd3[k];

        for (int i = 0; i < k; i++) {
            s2[i] = new jd3((int) k);
        }
        ringFactory.u(s2, rhos, false);
        ow4 prf = new ow4(256);
        // One nonce counter runs through both loops, so t2 gets nonces 0 to k-1 and e2 gets k to
        // 2k-1; an eta2 of 2 picks sampler v, otherwise w is used.
        byte nonce = 0;
        if (keyParams.eta2 == 2) {
            for (int i = 0; i < k; i++) {
                t2[i].v(nonce++, prf, rhos);
            }

            for (int i = 0; i < k; i++) {
                e2[i].v(nonce++, prf, rhos);
            }
        } else {
            for (int i = 0; i < k; i++) {
                t2[i].w(nonce++, prf, rhos);
            }

            for (int i = 0; i < k; i++) {
                e2[i].w(nonce++, prf, rhos);
            }
        }
        ring.F();
        e.F();
        final jd3 u = new jd3((int) k);
        final jd3[] u2 = (jd3[]) u.d;
        for (int i = 0; i < k; i++) {
            jd3.B(u2[i], s2[i], ring, keyParams);
            short[] coeffs = (short[]) u2[i].d;
            for (int j = 0; j < 256; j++) {
                coeffs[j] = kq1.N(coeffs[j] * 1353);
            }
        }
        for (int i = 0; i < u2.length; i++) {
            u2[i].k(e2[i]);
        }
        for (int i = 0; i < u2.length; i++) {
            u2[i].I();
        }
        keyPairParts[0] = new byte[keyParams.cipherTextSize];
        u.N(keyPairParts[0]);
        // The first 32 bytes of rhos follow the packed u at offset vectorSize; for k = 3 they fill
        // bytes 1152 to 1183.
        System.arraycopy(rhos, 0, keyPairParts[0], keyParams.vectorSize, 32);
        keyPairParts[1] = new byte[keyParams.vectorSize];
        ring.N(keyPairParts[1]);

        // In order, parts holds the packed u without rhos, the 32 rhos bytes, the first
        // sharedSecretOffset bytes of the packed ring, the lw4(256) digest of u plus rhos, Z, and
        // rn2.l of keyBuffer and Z.
        byte[][] parts = new byte[6][];
        parts[2] = new byte[sharedSecretOffset];
        System.arraycopy(keyPairParts[1], 0, parts[2], 0, sharedSecretOffset);
        parts[3] = new byte[32];
        hashToBytes256(0, keyPairParts[0], keyPairParts[0].length, parts[3], 0);
        byte[] packedCopy = new byte[cipherTextSize];
        System.arraycopy(keyPairParts[0], 0, packedCopy, 0, packedCopy.length);

        parts[0] = rn2.s(packedCopy, 0, packedCopy.length - 32);
        parts[1] = rn2.s(packedCopy, packedCopy.length - 32, packedCopy.length);
        parts[4] = Z;
        parts[5] = rn2.l(keyBuffer, Z);

        return parts;

    }

}
