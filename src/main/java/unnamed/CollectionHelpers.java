/*
 * Builds read-only lists through Kotlin's collection functions, and throws an ArithmeticException
 * for an index that overflowed.
 */
package unnamed;

import java.util.List;

/** Stands for kotlin.collections.CollectionsKt, with R8's outlined index-overflow throw. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** listOf(*elements). */
    public static <T> List<T> listOf(T[] elements) {
        // Java picks this overload over listOf(T) whenever the argument is typed as an array.
        return kotlin.collections.ArraysKt.asList(elements);
    }

    public static <T> List<T> listOfAll(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static void throwIndexOverflow() {
        // Always throws; it never returns normally.
        throw new ArithmeticException("Index overflow has happened.");
    }
}
