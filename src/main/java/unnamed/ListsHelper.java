/*
 * Adds every item to target through Kotlin's addAll.
 */
package unnamed;

import java.util.Collection;

/** Stands for kotlin.collections.CollectionsKt.addAll. */
public final class ListsHelper {
    private ListsHelper() {
    }

    public static <T> boolean addAll(Collection<? super T> target, Iterable<? extends T> items) {
        // True only if target changed; adding only duplicates to a set gives false.
        return kotlin.collections.CollectionsKt.addAll(target, items);
    }
}
