package unnamed;

import java.util.List;

/** Stands for kotlin.collections.CollectionsKt. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
