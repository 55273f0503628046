/*
 * Boxes a packed offset long so it can be compared and hashed as an object; equality and hash
 * follow the long alone.
 */
package unnamed;

/** Stands for androidx.compose.ui.geometry.Offset boxed: its packed long. */
public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedOffset && ((PackedOffset) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    /** Offset's toString for a packed value. */
    public static String describe(long packed) {
        // The upper 32 bits hold x's float bits and the lower 32 bits hold y's; the constant
        // checked first prints as Offset.Unspecified.
        return packed == 0x7FC000007FC00000L ? "Offset.Unspecified"
                : "Offset(" + Float.intBitsToFloat((int) (packed >> 32)) + ", " + Float.intBitsToFloat((int) packed) + ")";
    }
}
