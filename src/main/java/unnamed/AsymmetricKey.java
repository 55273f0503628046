package unnamed;

/** BouncyCastle's XDHKey under the lowered code's name. */
public interface AsymmetricKey extends org.bouncycastle.jcajce.interfaces.XDHKey {
}
