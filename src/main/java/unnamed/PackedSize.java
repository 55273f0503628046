/*
 * Wraps a long that packs two 32-bit ints, width in the high half and height in the low half.
 * Equality and hashing use the whole long, and toString prints it as "w x h".
 */
package unnamed;

public final class PackedSize {
    public final long value;

    public PackedSize(long value) {
        this.value = value;
    }

    public static boolean sameValue(long a, long b) {
        return a == b;
    }

    public static String formatDimensions(long value) {
        // Example: (1920L << 32) | 1080 gives w 1920 and h 1080, printed "1920 x 1080"; a low half
        // of 2^31 or more prints as a negative height.
        final int w = (int) (value >> 32);
        final int h = (int) (value & 0x0000_0000_FFFF_FFFFL);
        return w + " x " + h;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackedSize
                && sameValue(this.value, ((PackedSize) o).value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return formatDimensions(value);
    }
}
