package unnamed;

/** kotlin.collections helpers under the lowered code's name. */
public final class CollectionKit {
    private CollectionKit() {
    }

    /** collectionSizeOrDefault(10): the size of a collection, else 10. */
    public static int sizeOrDefault(Iterable<?> items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
