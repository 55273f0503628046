/*
 * Thin static hand-offs to Kotlin's collection functions.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

/** Stands for kotlin.collections.CollectionsKt. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> sortedWith(Iterable<T> items, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean removeAll(kotlin.jvm.functions.Function1 predicate, List list) {
        return kotlin.collections.CollectionsKt.removeAll(list, predicate);
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable) {
        return CollectionUtils.collectionSizeOrDefault(iterable);
    }

    /**
     * An empty list gives -1.
     */
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static <T> List<T> plus(java.util.Collection<? extends T> items, T element) {
        return kotlin.collections.CollectionsKt.plus(items, element);
    }

    /**
     * Throws NoSuchElementException on an empty list; firstOrNull gives null instead.
     */
    public static <T> T first(List<? extends T> items) {
        return kotlin.collections.CollectionsKt.first(items);
    }

    public static <T> T firstOrNull(List<? extends T> items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }

    /** drop(items, count), the count first. */
    public static <T> List<T> drop(int count, Iterable<? extends T> items) {
        // drop(2, [a, b, c]) gives [c]; a count past the end gives an empty list, and a negative
        // count throws IllegalArgumentException.
        return kotlin.collections.CollectionsKt.drop(items, count);
    }

    /** joinToString$default: mask bits 2, 4 and 32 leave prefix, postfix and transform at their defaults. */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      kotlin.jvm.functions.Function1 transform, int mask) {
        // The limit of -1 means no truncation, so "..." is never added. With mask 2, items [a, b]
        // and separator "," join as "a,b" plus the postfix, since only the prefix falls back to
        // "".
        return kotlin.collections.CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix,
            (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** SetsKt.setOf(elements), which R8 merged into this holder. */
    public static <T> java.util.Set<T> setOf(T[] elements) {
        // Duplicate elements collapse to one.
        return kotlin.collections.SetsKt.setOf(elements);
    }

    public static <T> List<T> listOf(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
