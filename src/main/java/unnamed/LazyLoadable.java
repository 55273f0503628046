package unnamed;

/** Stands for BouncyCastle's InMemoryRepresentable. */
public interface LazyLoadable extends org.bouncycastle.asn1.InMemoryRepresentable {
}
