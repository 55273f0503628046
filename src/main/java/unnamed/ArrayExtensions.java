/*
 * Forwards to Kotlin's filterNotNull, which returns a new list of the array's non-null elements in
 * their order.
 */
package unnamed;

import java.util.List;

/** Kotlin's array extensions. */
public final class ArrayExtensions {
    private ArrayExtensions() {}

    public static <T> List<T> filterNotNull(T[] items) {
        return kotlin.collections.ArraysKt.filterNotNull(items);
    }
}
