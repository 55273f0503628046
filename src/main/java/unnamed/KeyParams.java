/*
 * Immutable holder of three salt arrays, each passed through ByteArrays.copy, and four int counts.
 */
package unnamed;

public final class KeyParams {
  public final int countD;
  public final byte[] saltA, saltB, saltC;
  public final int countE;
  public final int countF;
  public final int countG;

  /**
   * Arguments come in the order g, a, d, b, e, c, f, which fill countG, saltA, countD, saltB,
   * countE, saltC and countF.
   */
  public KeyParams(int g, byte[] a, int d, byte[] b, int e, byte[] c, int f) {
    saltA = ByteArrays.copy(a);
    saltB = ByteArrays.copy(b);
    saltC = ByteArrays.copy(c);
    countD = d;
    countE = e;
    countF = f;
    countG = g;
  }
}
