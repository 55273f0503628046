/*
 * Forwards to Kotlin's CollectionsKt.addAll, which adds each element and returns whether the
 * collection changed.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Stands for kotlin.collections.CollectionsKt (addAll). */
public final class MutableCollections {
    private MutableCollections() {
    }

    @SuppressWarnings("unchecked")
    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
