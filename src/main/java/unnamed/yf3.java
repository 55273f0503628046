/*
 * Sizes a hash map for an expected entry count so the count stays under the 0.75 load factor.
 */
package unnamed;

/** Stands for kotlin.collections.MapsKt (build B): mapCapacity. */
public final class yf3 {
    private yf3() {
    }

    public static int V(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        // For example, 12 gives 12 / 0.75 + 1 = 17.
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75F + 1.0F);
        return Integer.MAX_VALUE;
    }
}
