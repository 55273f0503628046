/*
 * Size hints for iterables, with 10 as the fallback.
 */
package unnamed;

import java.util.Collection;

/** Stands for kotlin.collections.CollectionsKt (collectionSizeOrDefault). */
public final class IterableUtils {
    private IterableUtils() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // For example, a three-element list gives 3, while an Iterable that is not a Collection
        // gives defaultSize without being traversed.
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /** collectionSizeOrDefault(iterable, 10). */
    public static int collectionSizeOrDefault(Iterable<?> iterable) {
        // This overload delegates to Kotlin's own helper instead of the local check above.
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static int sizeOrDefault(Iterable<?> iterable) {
        return sizeOrDefault(iterable, 10);
    }
}
