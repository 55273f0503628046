package unnamed;

/** Stands for BouncyCastle's org.bouncycastle.util.Encodable. */
public interface DerEncodable extends org.bouncycastle.util.Encodable {
}
