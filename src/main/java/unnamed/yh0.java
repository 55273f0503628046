/*
 * Passes an iterable's elements into a collection through Kotlin's addAll.
 */
package unnamed;

import java.util.Collection;

/** Stands for kotlin.collections.CollectionsKt (build B): addAll. */
public final class yh0 {
    private yh0() {
    }

    public static <T> boolean B0(Collection<? super T> collection, Iterable<? extends T> elements) {
        // This is true only when the collection changed.
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
