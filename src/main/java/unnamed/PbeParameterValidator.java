/*
 * Static checks for password-based encryption parameters. checkIterationCount accepts zero and
 * positive counts that fit in 31 bits and stay within a configurable limit, and returns the count
 * as an int. checkScryptParameters requires cost N, block size r and parallelization p to be
 * positive and to fit in 31 bits. It also caps r at 1024 and bounds N and p by a memory limit.
 * Rejections go through error helpers, and the returns after them are reached only if a helper
 * returns.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public final class PbeParameterValidator {
    public PbeParameters parameters;

    public static int checkIterationCount(BigInteger iterationCount)
        throws IOException
    {
        if (iterationCount.signum() < 0 || iterationCount.bitLength() > 31)
        {
            Errors.illegalArgument("invalid iteration count");
            return 0;
        }

        // With the default of 10000000, a count of 20000000 fails with "iteration count (20000000)
        // greater than 10000000".
        long maximumIterationCount = ConfigProperties.getLimit("org.bouncycastle.pbe.max_iteration_count", 10000000);
        if (iterationCount.longValue() > maximumIterationCount)
        {
            throw new IOException("iteration count (" + iterationCount + ") greater than " + maximumIterationCount);
        }

        return iterationCount.intValue();
    }

    public static void checkScryptParameters(ScryptParameters parameters)
    {
        BigInteger N = parameters.costParameter;
        BigInteger r = parameters.blockSize, p = parameters.parallelization;

        if (N.signum() <= 0 || r.signum() <= 0 || p.signum() <= 0 ||
            N.bitLength() > 31 || r.bitLength() > 31 || p.bitLength() > 31)
        {
            Errors.illegalArgument("invalid scrypt parameters");
            return;
        }

        if (r.longValue() > 1024)
        {
            ParameterErrors.illegalArgument("scrypt block size (", r.longValue(), ") greater than 1024");
            return;
        }

        long maxMemoryBoundary = ConfigProperties.getLimit("org.bouncycastle.pbe.max_scrypt_memory", 1 << 30);
        // Each unit of N costs 128 * r bytes. With the default 1 << 30 and r = 8, maxN is
        // 1073741824 / 1024 = 1048576, so N = 2097152 fails; p is held to the same bound.
        long maxN = maxMemoryBoundary / (128 * r.longValue());
        if (N.longValue() > maxN || p.longValue() > maxN)
        {
            ParameterErrors.illegalArgument("scrypt cost parameters require more than ", maxMemoryBoundary, " bytes");
        }
    }


}
