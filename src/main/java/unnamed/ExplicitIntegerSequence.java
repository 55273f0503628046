/*
 * Holds three big integers and encodes them as an ASN.1 sequence of four INTEGERs: a fixed leading
 * 1024 followed by the three values in constructor order.
 */
package unnamed;

import java.math.BigInteger;

public final class ExplicitIntegerSequence extends EncodableObject {
    public final EncodedInteger first;
    public final EncodedInteger second;
    public final EncodedInteger third;

    /**
     * Each value is wrapped once here, so repeated encoding reuses the same EncodedInteger
     * objects.
     */
    public ExplicitIntegerSequence(BigInteger bigInteger, BigInteger bigInteger2, BigInteger bigInteger3) {
        this.first = new EncodedInteger(bigInteger);
        this.second = new EncodedInteger(bigInteger2);
        this.third = new EncodedInteger(bigInteger3);
    }

    @Override
    public final EncodedPrimitive toASN1Primitive() {
        // Capacity 4 matches the four elements added below.
        EncodableList vector = new EncodableList((byte) 0, 4);
        vector.add(EncodedInteger.valueOf(1024));
        vector.add(this.first);
        vector.add(this.second);
        vector.add(this.third);
        EncodedSequence sequence = new EncodedSequence(vector);
        sequence.cachedLength = -1;
        return sequence;
    }
}
