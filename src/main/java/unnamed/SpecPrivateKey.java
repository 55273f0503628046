/*
 * Private key view over SpecKeyParameters, whose descriptor supplies the algorithm name and the
 * public key length. getEncoded builds a PKCS#8 structure from the parameters and algorithm
 * attributes on every call, and returns null if encoding fails. Equality compares the raw encoded
 * parameter bytes, while the hash uses only their first publicKeyLength bytes, so equal keys hash
 * alike. Both fields are transient and are skipped by Java serialization.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;

public final class SpecPrivateKey
        implements PrivateKey, Key {

    public transient SpecKeyParameters keyParams;
    public transient Asn1AttributeSet algorithmId;

    @Override
    public String getAlgorithm() {
        return AlgorithmNames.standardName(((KeySpecDescriptor) this.keyParams.parameters).name);
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public byte[] getEncoded() {
        try {
            return PrivateKeyInfoEncoder.createInfo(this.keyParams, this.algorithmId).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SpecPrivateKey) {
            SpecPrivateKey other1 = (SpecPrivateKey) other;

            // Copies are compared rather than the shared arrays, and the comparison is by content.
            var ownKey = ByteArrays.copy(keyParams.encoded);
            var otherKey = ByteArrays.copy(other1.keyParams.encoded);

            return ByteArrays.areEqual(ownKey, otherKey);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        var e = keyParams;
        final var algorithm = (KeySpecDescriptor) e.parameters;
        var enc = ByteArrays.copyRange(e.encoded, 0, algorithm.publicKeyLength());
        // If the copied prefix is not publicKeyLength bytes long, the mismatch is reported to
        // Errors.lengthMismatch, and if that returns, the hash is 0.
        if (enc.length != algorithm.publicKeyLength()) {
            Errors.lengthMismatch(algorithm.publicKeyLength(), enc.length, algorithm.name, "public key length wrong for ");
            return 0;
        } else {
            return ByteArrays.hash(ByteArrays.copy(ByteArrays.copy(enc)));
        }
    }
}
