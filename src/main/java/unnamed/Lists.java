/*
 * Builds lists from one element or from an array through Kotlin's collection functions and
 * java.util.Collections.
 */
package unnamed;

import java.util.List;

/** Stands for kotlin.collections.CollectionsKt list builders. */
public final class Lists {
    private Lists() {
    }

    public static <T> List<T> single(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static <T> List<T> of(T[] elements) {
        // The list wraps the array instead of copying it: later writes to the array show through,
        // and its size is fixed.
        return kotlin.collections.ArraysKt.asList(elements);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** The throw of a count that overflows Int (CollectionsKt.throwCountOverflow). */
    public static void throwCountOverflow() {
        Counts.throwCountOverflow();
    }

    public static <T> List<T> singletonList(T element) {
        return java.util.Collections.singletonList(element);
    }
}
