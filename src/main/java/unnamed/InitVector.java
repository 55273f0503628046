/*
 * Algorithm parameter spec holding a byte array, which the constructor first passes through rn2.h.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public final class InitVector implements AlgorithmParameterSpec {

    public static final InitVector EMPTY = new InitVector(new byte[0]);
    public final byte[] bytes;

    public InitVector(byte[] bytes) {
        this.bytes = rn2.h(bytes);
    }
}
