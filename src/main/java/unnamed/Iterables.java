/*
 * A size hint for iterables that falls back to 10.
 */
package unnamed;

/** Stands for kotlin.collections.CollectionsKt.collectionSizeOrDefault. */
public final class Iterables {
    private Iterables() {
    }

    public static int collectionSizeOrDefault(Iterable<?> items) {
        // Collections report their real size. Any other Iterable gets 10 and is not traversed.
        return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : 10;
    }

    public static int sizeOrDefault(Iterable<?> items) {
        return collectionSizeOrDefault(items);
    }
}
