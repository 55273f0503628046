/*
 * Reads an ASN.1 sequence of two or three elements (an identifier, an optional sequence tagged
 * [0], then an encoded value) into three fields, and toASN1Primitive rebuilds a DER sequence from
 * those fields in the same order. Any other element count, or a third element that is not the
 * tagged one, is rejected.
 */
package unnamed;

public final class CertificateSequence
        extends EncodableObject {
    public final IdentifierValue header;
    public final Asn1Sequence optionalTag;
    public final EncodedValue body;

    public CertificateSequence(final Asn1Sequence sequence) {
        final int size = sequence.size();
        // n is the index of the body element; it assumes the tagged element sits at index 1 and
        // drops to 1 when that element is absent.
        int n = 2;
        if (size < 2 || size > 3) {
            Failures.illegalArgument(StringConcat.withPrefix(size, "Bad sequence size: "));
            throw null;
        }
        this.header = IdentifierValue.getInstance(sequence.getObjectAt(0));
        TaggedObject tag;
        Asn1Sequence tagged;
        // The element at index 1 is an optional [0] tagged sequence
        if (1 < size && (tag = TaggedObject.getOptional(sequence.getObjectAt(1), 0)) != null) {
            UniversalType type = Asn1Sequence.TYPE;
            Asn1Primitive base = tag.getBaseUniversal(true, type);
            type.checkedCast(base);
            tagged = (Asn1Sequence) base;
        } else {
            tagged = null;
            n = 1;
        }
        this.optionalTag = tagged;
        this.body = EncodedValue.getInstance(sequence.getObjectAt(n));
        // The body must be the last element, so a size-3 input without a tag at index 1 fails here
        // (n is 1, and n + 1 is 2, not 3).
        if (n + 1 != size) {
            Failures.illegalArgument("Unexpected elements in sequence");
            throw null;
        }
    }

    @Override
    public final Asn1Primitive toASN1Primitive() {
        final EncodableVector vector = new EncodableVector((byte) 0, 3);
        vector.add(this.header);
        final Asn1Sequence optionalTag = this.optionalTag;
        if (optionalTag != null) {
            // Wraps the optional sequence with tag 0 and the same true flag that the constructor
            // passes to getBaseUniversal, so a parsed value encodes back to the same layout.
            vector.add(new DerTaggedObject(true, 0, optionalTag));
        }
        vector.add(this.body);
        final DerSequence result = new DerSequence(vector);
        result.contentsLength = -1;
        return result;
    }
}
