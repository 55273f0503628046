/*
 * Subclasses BouncyCastle's ASN1ParsingException and adds only a constructor that takes the
 * message.
 */
package unnamed;

/** Stands for BouncyCastle's ASN1ParsingException. */
public class Asn1ParsingException extends org.bouncycastle.asn1.ASN1ParsingException {
    public Asn1ParsingException(String message) {
        super(message);
    }
}
