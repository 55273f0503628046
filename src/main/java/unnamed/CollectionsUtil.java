package unnamed;

import java.util.List;

/** kotlin.collections.ArraysKt under the lowered code's name. */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    /** Array.toList(). */
    public static <T> List<T> toList(T[] items) {
        return kotlin.collections.ArraysKt.toList(items);
    }
}
