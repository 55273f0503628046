/*
 * Private key whose identity, algorithm name and encoding come from keyInfo and keyParams.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;

public final class WrappedPrivateKey implements PrivateKey, Key {
    /**
     * Transient, so default serialization skips both fields.
     */
    public transient wh3 keyInfo;
    public transient u1 keyParams;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof WrappedPrivateKey) {
            // Keys are equal when rn2.q reports equal rn2.h results for the two keyInfo.e values.
            return rn2.q(rn2.h(this.keyInfo.e), rn2.h(((WrappedPrivateKey) other).keyInfo.e));
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return gs5.g(((vh3) this.keyInfo.d).a);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return hp1.i(this.keyInfo, this.keyParams).getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null instead of an exception.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the algorithm name.
        return getAlgorithm().hashCode();
    }
}
