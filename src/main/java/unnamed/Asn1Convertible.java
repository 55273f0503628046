package unnamed;

/** Stands for BouncyCastle's ASN1Encodable. */
public interface Asn1Convertible extends org.bouncycastle.asn1.ASN1Encodable {
}
