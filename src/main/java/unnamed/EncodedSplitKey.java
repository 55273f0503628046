/*
 * Splits an encoded byte array into head and tail parts whose lengths come from the descriptor,
 * rejecting arrays whose length differs from their sum.
 */
package unnamed;

public final class EncodedSplitKey extends os {
    public final uv4 descriptor;
    public final byte[] head;
    public final byte[] tail;

    public EncodedSplitKey(uv4 descriptor, byte[] encoded) {
        super(false);
        int headLength = descriptor.g;
        int tailLength = descriptor.c - descriptor.d;
        // With g=32, c=64 and d=32 the array must hold 64 bytes; head then covers 0..32 and tail
        // 32..64.
        if (encoded.length != headLength + tailLength) {
            xo1.t("encoded length mismatch");
            throw null;
        }
        this.descriptor = descriptor;
        this.head = rn2.s(encoded, 0, headLength);
        this.tail = rn2.s(encoded, headLength, encoded.length);
    }
}
