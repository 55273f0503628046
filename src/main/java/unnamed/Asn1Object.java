package unnamed;

/** Stands for BouncyCastle's org.bouncycastle.asn1.ASN1Object. */
public abstract class Asn1Object extends org.bouncycastle.asn1.ASN1Object {
}
