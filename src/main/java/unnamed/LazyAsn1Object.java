/*
 * Stands for an ASN.1 object by its offset and length within a stream. It loads the object through
 * the Asn1StreamReader on every request and keeps no cached copy. toASN1Primitive, which cannot
 * throw IOException, rethrows a load failure as Asn1ParsingException.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;

public class LazyAsn1Object
        implements Asn1Convertible, LazyLoadable {

    public final int offset, length;
    public final Asn1StreamReader loader;

    public LazyAsn1Object(int offset, int length, Asn1StreamReader loader) {
        this.offset = offset;
        this.length = length;
        this.loader = loader;
    }

    @Override
    public ASN1Primitive getLoadedObject() throws IOException {
        return this.loader.loadObject(this.offset, this.length);
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        try {
            return this.getLoadedObject();
        } catch (IOException e) {
            // Only the message is carried over; the IOException itself is not attached as the
            // cause.
            throw new Asn1ParsingException(e.getMessage());
        }
    }
}
