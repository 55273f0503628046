/*
 * Adds every element of an Iterable to a collection through Kotlin's addAll, which returns whether
 * the collection changed.
 */
package unnamed;

import java.util.Collection;

/** Stands for kotlin.collections.CollectionsKt (addAll of an Iterable). */
public final class CollectionAppend {
    private CollectionAppend() {
    }

    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
