/*
 * Subclasses ASN1ObjectIdentifier, passing the dotted identifier string straight to its
 * constructor.
 */
package unnamed;

/** Stands for BouncyCastle's ASN1ObjectIdentifier. */
public class ObjectIdentifier extends org.bouncycastle.asn1.ASN1ObjectIdentifier {
    public ObjectIdentifier(String identifier) {
        super(identifier);
    }
}
