/*
 * Holds scrypt's three tuning values as BigIntegers, stored exactly as given and fixed once built.
 */
package unnamed;

import java.math.BigInteger;

/** scrypt's cost N, block size r and parallelization p. */
public final class ScryptParameters {
    /**
     * N, which scrypt requires to be a power of two greater than 1.
     */
    public final BigInteger costParameter;
    public final BigInteger blockSize;
    public final BigInteger parallelization;

    public ScryptParameters(BigInteger costParameter, BigInteger blockSize, BigInteger parallelization) {
        this.costParameter = costParameter;
        this.blockSize = blockSize;
        this.parallelization = parallelization;
    }
}
