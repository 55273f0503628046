package unnamed;

import java.util.List;

/** kotlin.collections.CollectionsKt under another name of the lowered code. */
public final class CollectionsHelper {
    private CollectionsHelper() {
    }

    /** list.getOrNull(index). */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
