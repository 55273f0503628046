/*
 * Secret key parameters holding a seed whose length must equal params.seedLength. A mismatch fails
 * through Util.throwIllegalArgument before anything is stored, and the stored array is the result
 * of ByteArrays.copy.
 */
package unnamed;

public final class SeedSecretKey extends KeyParametersBase {

  public final byte[] seed;

  public SeedSecretKey(final SeedKeyParameters params, final byte[] array) {
    super(params, true);
    if (array.length != params.seedLength) {
      Util.throwIllegalArgument("'seed_sk' has invalid length");
      throw null;
    }
    this.seed = ByteArrays.copy(array);
  }
}
