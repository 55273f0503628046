/*
 * Raw agreement that never produces a result. init and getAgreementSize throw
 * NullPointerException, and calculateAgreement validates params first, then throws
 * IllegalStateException if the disable flag is set and NullPointerException otherwise.
 */
package unnamed;

public final class MqvKeyAgreement implements RawAgreement {

  @Override
  public final void calculateAgreement(final AgreementParams params, final byte[] array, final int n) {
    ExceptionMessages.checkParameters(params);
    if (!SystemFlags.isSet("org.bouncycastle.ec.disable_mqv")) {
      throw null;
    }
    throw new IllegalStateException("ECMQV explicitly disabled");
  }

  @Override
  public final int getAgreementSize() {
    throw null;
  }

  @Override
  public final void init(final AgreementParams params) {
    ExceptionMessages.checkParameters(params);
    throw null;
  }
}
