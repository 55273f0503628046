package unnamed;

import java.util.List;

/** Stands for kotlin.collections.CollectionsKt's listOf over an array. */
public final class CollectionFactory {
    private CollectionFactory() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
