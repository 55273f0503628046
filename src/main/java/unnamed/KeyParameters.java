package unnamed;

/** BouncyCastle's AsymmetricKeyParameter for a parameter set: public or private key material. */
public class KeyParameters extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public final Object parameters;

    public KeyParameters(Object parameters, boolean isPrivate) {
        super(isPrivate);
        this.parameters = parameters;
    }
}
