package unnamed;

/** Stands for BouncyCastle's AsymmetricKeyParameter: key parameters that know whether they are private. */
public class ByteEncodable extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
    public ByteEncodable(boolean privateKey) {
        super(privateKey);
    }
}
