/*
 * Copies an array's non-null elements, in order, into a new ArrayList; an all-null array gives an
 * empty list.
 */
package unnamed;

import java.util.ArrayList;

/** Stands for kotlin.collections.CollectionsKt.listOfNotNull over an array. */
public final class ListHelpers {
    private ListHelpers() {}

    public static <T> ArrayList<T> listOfNonNull(T[] items) {
        return kotlin.collections.ArraysKt.filterNotNullTo(items, new ArrayList<>());
    }
}
