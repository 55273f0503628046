package unnamed;

import java.util.List;

/** kotlin.collections functions under the lowered code's name. */
public final class ListKit {
    private ListKit() {
    }

    /** list.getOrNull(index). */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** first + second as a new list. */
    public static <T> List<T> plus(List<? extends T> first, Iterable<? extends T> second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }
}
