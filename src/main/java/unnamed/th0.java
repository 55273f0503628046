/*
 * Static forwarders to Kotlin's collection extension functions, so Java callers reach first, last,
 * distinct, plus, toList, set conversions and joinToString under short names.
 */
package unnamed;

import java.util.List;

/** kotlin.collections.CollectionsKt under build B's name. */
public final class th0 {
    private th0() {
    }

    /** first(). */
    public static <T> T M0(List<T> list) {
        // Throws NoSuchElementException when the list is empty; S0 does the same, while T0 returns
        // null instead.
        return kotlin.collections.CollectionsKt.first(list);
    }

    /** last(). */
    public static <T> T S0(List<T> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    /** last() of any iterable. */
    public static <T> T S0(Iterable<T> items) {
        // Java picks the List overload above for List arguments and this one for other iterables.
        return kotlin.collections.CollectionsKt.last(items);
    }

    /** lastOrNull(). */
    public static <T> T T0(Iterable<T> items) {
        return kotlin.collections.CollectionsKt.lastOrNull(items);
    }

    /** distinct(). */
    public static <T> List<T> I0(Iterable<T> items) {
        return kotlin.collections.CollectionsKt.distinct(items);
    }

    /** plus(). */
    public static <T> List<T> X0(java.util.Collection<? extends T> items, Iterable<? extends T> more) {
        // Returns a new list holding items first, then more.
        return kotlin.collections.CollectionsKt.plus(items, more);
    }

    /** toList(). */
    public static <T> List<T> g1(Iterable<T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    /** toMutableSet(). */
    public static <T> java.util.Set<T> j1(Iterable<T> items) {
        return kotlin.collections.CollectionsKt.toMutableSet(items);
    }

    /** toSet(). */
    public static <T> java.util.Set<T> k1(Iterable<T> items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    /** joinToString(separator, prefix, postfix, transform), the mask naming the defaults. */
    public static String R0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        // A null prefix or postfix becomes an empty string and the limit -1 disables truncation,
        // so [1, 2] with separator ", " and no transform gives "1, 2".
        return kotlin.collections.CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }
}
