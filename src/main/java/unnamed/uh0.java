package unnamed;

/** kotlin.collections.CollectionsKt under build B's name. */
public final class uh0 {
    private uh0() {
    }

    /** collectionSizeOrDefault(10). */
    public static int y0(Iterable<?> iterable) {
        return CollectionSizes.sizeOrDefault(iterable, 10);
    }
}
