/*
 * Subclasses BouncyCastle's ASN1InputStream so that it reads ASN.1 objects from the given input
 * stream.
 */
package unnamed;

import java.io.InputStream;

/** Stands for BouncyCastle's ASN1InputStream. */
public class Asn1InputStream extends org.bouncycastle.asn1.ASN1InputStream {
    public Asn1InputStream(InputStream in) {
        super(in);
    }
}
