/*
 * Static array helpers that forward to java.util.Arrays, System.arraycopy or Kotlin's collection
 * functions.
 */
package unnamed;

import java.util.Arrays;

/** Stands for kotlin.collections.ArraysKt. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static byte[] copyOfRange(byte[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }

    /** source.copyInto(destination, destinationOffset, startIndex, endIndex), as R8 ordered it. */
    public static byte[] copyInto(int destinationOffset, byte[] source, int startIndex, byte[] destination, int endIndex) {
        // Copies endIndex - startIndex elements. For example, startIndex 2, endIndex 5 and offset
        // 0 copy source[2..4] into destination[0..2]. Out-of-range indices throw
        // IndexOutOfBoundsException, and the return value is the destination array itself, not a
        // copy.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    public static boolean contains(char[] array, char c) {
        return kotlin.collections.ArraysKt.contains(array, c);
    }

    public static kotlin.ranges.IntRange indices(int[] array) {
        return kotlin.collections.ArraysKt.getIndices(array);
    }

    /** collectionSizeOrDefault of a collection: its size. */
    public static int sizeOf(java.util.Collection<?> items) {
        return items.size();
    }
}
