/*
 * Exposes Kotlin's collection functions as static Java methods, most forwarding straight to
 * CollectionsKt. Several give one operation under two names or argument orders: plus and concat,
 * take and takeFirst, the two chunked methods and the two size-default methods. Both join methods
 * fix the limit at none and read defaults from a bit mask. The class keeps no state, so its
 * methods may be called in any order.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

/** Stands for kotlin.collections.CollectionsKt. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Throws NoSuchElementException for an empty list, where firstOrNull returns null.
     */
    public static <T> T first(List<T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    /**
     * Takes count first, unlike Kotlin's drop; a negative count throws IllegalArgumentException,
     * and a count past the end gives an empty list.
     */
    public static <T> List<T> drop(int count, Iterable<T> items) {
        return kotlin.collections.CollectionsKt.drop(items, count);
    }

    public static <T> List<T> plusElement(java.util.Collection<T> items, T element) {
        return kotlin.collections.CollectionsKt.plus(items, element);
    }

    public static <T> List<T> plusSequence(java.util.Collection<T> items, kotlin.sequences.Sequence<T> more) {
        return kotlin.collections.CollectionsKt.plus(items, more);
    }

    /** Collection.plus(Iterable): the items followed by the others. */
    public static <T> List<T> concat(java.util.Collection<? extends T> items, Iterable<? extends T> others) {
        return kotlin.collections.CollectionsKt.plus(items, others);
    }

    /**
     * Kotlin's sort here is stable, so items the comparator ties keep their input order.
     */
    public static <T> List<T> sortedWith(Iterable<T> items, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    /** joinTo$default with separator only: no prefix, postfix, limit or transform. */
    public static <T, A extends Appendable> A joinTo(Iterable<T> items, A buffer, CharSequence separator, Object unused, int mask) {
        // Ignores unused and mask: no prefix, postfix or limit ever applies, so [1, 2] with
        // separator ", " appends "1, 2" to buffer and returns that buffer.
        return kotlin.collections.CollectionsKt.joinTo(items, buffer, separator, "", "", -1, "...", null);
    }

    public static <T> List<T> plus(java.util.Collection<? extends T> items, Iterable<? extends T> more) {
        return kotlin.collections.CollectionsKt.plus(items, more);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    public static <T> List<T> distinct(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.distinct(items);
    }

    /**
     * Throws for an empty list and for a list with more than one element.
     */
    public static <T> T single(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.single(list);
    }

    /** joinToString$default: the mask's bits leave prefix (2), postfix (4), limit (8), truncated (16) and transform (32) at their defaults. */
    @SuppressWarnings("unchecked")
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        // The limit is always -1, so mask bits 8 and 16 change nothing; for [1, 2] with separator
        // "-", prefix "<", postfix ">", a null transform and mask 4, the postfix is dropped and
        // the result is "<1-2".
        return kotlin.collections.CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /**
     * Both size-default methods pass 10, the count that a non-Collection Iterable is taken to
     * have.
     */
    public static int sizeOrDefault(Iterable<?> iterable) {
        return IterableUtils.sizeOrDefault(iterable, 10);
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable) {
        return IterableUtils.sizeOrDefault(iterable, 10);
    }

    public static <T> T last(List<T> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    public static <T extends Comparable<? super T>> List<T> sorted(Iterable<T> items) {
        return kotlin.collections.CollectionsKt.sorted(items);
    }

    /**
     * A negative count throws IllegalArgumentException; a count beyond the size returns every
     * item.
     */
    public static <T> List<T> take(Iterable<T> items, int count) {
        return kotlin.collections.CollectionsKt.take(items, count);
    }

    public static <T extends Comparable<? super T>> T maxOrNull(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.maxOrNull(items);
    }

    public static <T> List<T> toMutableList(java.util.Collection<? extends T> items) {
        return kotlin.collections.CollectionsKt.toMutableList(items);
    }

    public static <T> java.util.Set<T> toSet(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    /** chunked with the size first, as another caller outlines it. */
    public static <T> java.util.ArrayList<List<T>> chunked(int size, List<T> items) {
        // Only reorders the arguments, so chunked(2, [a, b, c]) gives [[a, b], [c]].
        return chunked(items, size);
    }

    /** CollectionsKt.chunked: the items in order, in lists of [size] (the last may be shorter). */
    public static <T> java.util.ArrayList<List<T>> chunked(List<T> items, int size) {
        // Copies Kotlin's chunks into an ArrayList; a size of zero or less makes Kotlin throw.
        return new java.util.ArrayList<>(kotlin.collections.CollectionsKt.chunked(items, size));
    }

    public static <T> T lastOrNull(java.util.List<T> list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    /** take(items, count), under another name. */
    public static <T> List<T> takeFirst(Iterable<T> items, int count) {
        return take(items, count);
    }

    /** toIntArray() of a list of Integers, under LongTextViewKt's name. */
    @SuppressWarnings("unchecked")
    public static int[] toIntArray(java.util.List list) {
        // Each element must be an Integer; the raw type defers that check until unboxing, which
        // throws for any other element.
        return kotlin.collections.CollectionsKt.toIntArray(list);
    }
}
