/*
 * Shares the BigInteger values 0, 1, 2, 3, 4 and 8, created once as interface constants for reuse.
 */
package unnamed;

import java.math.BigInteger;

public interface BigIntegerConstants {

  BigInteger ZERO = BigInteger.valueOf(0L);

  BigInteger ONE = BigInteger.valueOf(1L);

  BigInteger TWO = BigInteger.valueOf(2L);

  BigInteger THREE = BigInteger.valueOf(3L);

  BigInteger FOUR = BigInteger.valueOf(4L);

  BigInteger EIGHT = BigInteger.valueOf(8L);
}
