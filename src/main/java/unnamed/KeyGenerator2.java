/*
 * Generates a matrix-based key pair. One random draw is split into three seeds, a public matrix is
 * expanded from a hashed seed, and secret and error matrices are sampled from digest output. The
 * public key is the matrix seed followed by the packed product A·S plus E. The private key joins a
 * seed, the public key, the secret and a hash of the public key. init must run first, because
 * generateKeyPair reads params and random and only init sets them.
 */
package unnamed;

import java.security.SecureRandom;

public final class KeyGenerator2
implements KeyPairProducer {
    public KemParameters params;
    public SecureRandom random;

    @Override
    public final ChoreographerHolder generateKeyPair() {
        KemEngine engine = KemEngine.of(this.params);
        int privateKeySize = engine.privateKeySize;
        byte[] privateKey = new byte[privateKeySize];
        int publicKeySize = engine.publicKeySize;
        byte[] publicKey = new byte[publicKeySize];
        SecureRandom random = this.random;
        XofDigest digest = new XofDigest(256);
        int seedLength = engine.seedLength;
        int seedEnd = engine.seedSeLength + seedLength;
        // The random draw holds seedS, seedSe and a 16-byte seedZ back to back; for example, seed
        // lengths 16 and 32 give 64 bytes split at 16 and 48.
        int randomLength = seedEnd + 16;
        byte[] randomBytes = new byte[randomLength];
        random.nextBytes(randomBytes);
        byte[] seedS = ByteArrays.copyRange(randomBytes, 0, seedLength);
        byte[] seedSe = ByteArrays.copyRange(randomBytes, seedLength, seedEnd);
        byte[] seedZ = ByteArrays.copyRange(randomBytes, seedEnd, randomLength);
        byte[] seedA = new byte[16];
        digest.absorb(seedZ, 0, seedZ.length);
        digest.doFinal(seedA, 0, 16);
        short[] matrixA = engine.matrixGenerator.generate(0, seedA);
        short dimension = engine.dimension;
        // Each sample takes two bytes, giving dimension*16 shorts. The 8-by-dimension secret and
        // the dimension-by-8 error together use all of them, and the error starts at index
        // dimension*8.
        int sampleLength = dimension * 32;
        byte[] sampleBytes = new byte[sampleLength];
        // domain separator before the noise seed
        digest.update((byte) 95);
        digest.absorb(seedSe, 0, seedSe.length);
        digest.doFinal(sampleBytes, 0, sampleLength);
        short[] samples = PackUtil.toShorts(sampleLength / 2, sampleBytes);
        short[] secretTransposed = engine.sample(samples, 0, 8, dimension);
        short[] secret = KemEngine.transpose(secretTransposed, dimension);
        short[] error = engine.sample(samples, dimension * 8, dimension, 8);
        short rows = engine.dimension;
        byte[] packedB = engine.pack(engine.add(engine.multiply(matrixA, rows, rows, secret, 8), error, dimension, 8));
        System.arraycopy(seedA, 0, publicKey, 0, 16);
        System.arraycopy(packedB, 0, publicKey, 16, publicKeySize - 16);
        int hashLength = engine.hashLength;
        byte[] publicKeyHash = new byte[hashLength];
        digest.absorb(publicKey, 0, publicKeySize);
        digest.doFinal(publicKeyHash, 0, hashLength);
        System.arraycopy(seedS, 0, privateKey, 0, seedLength);
        System.arraycopy(publicKey, 0, privateKey, seedLength, publicKeySize);
        int offset = seedLength + publicKeySize;
        // Each secret entry is written as two bytes, so the secret fills 16*dimension bytes right
        // after the copied public key.
        for (int index = 0; index < secretTransposed.length; index++) {
            PackUtil.putShort(secretTransposed[index], privateKey, offset);
            offset += 2;
        }
        System.arraycopy(publicKeyHash, 0, privateKey, privateKeySize - hashLength, hashLength);
        KemPublicKey publicKeyParams = new KemPublicKey(this.params, publicKey);
        KemPrivateKey privateKeyParams = new KemPrivateKey(this.params, privateKey);
        return new ChoreographerHolder(publicKeyParams, privateKeyParams, (byte) 12);
    }

    @Override
    public final void init(KeyGenParams keyGenParams) {
        // Any other parameter type fails here with ClassCastException.
        KemKeyGenParams kemParams = (KemKeyGenParams) keyGenParams;
        this.params = kemParams.parameters;
        this.random = (SecureRandom) keyGenParams.random;
    }
}
