package unnamed;

/** A name of BouncyCastle's AsymmetricKeyParameter for a parameter set; KeyParameters holds it. */
public class KeyParametersBase extends KeyParameters {
    public KeyParametersBase(Object parameters, boolean isPrivate) {
        super(parameters, isPrivate);
    }
}
