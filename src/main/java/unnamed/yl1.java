package unnamed;

/** BouncyCastle's Encodable under build B's name: what can give its encoding. */
public interface yl1 extends org.bouncycastle.util.Encodable {
}
