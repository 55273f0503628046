package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;

/** Reads the ASN.1 object that lies at an offset and length of its input. */
public interface Asn1StreamReader {
    ASN1Primitive loadObject(int offset, int length) throws IOException;
}
