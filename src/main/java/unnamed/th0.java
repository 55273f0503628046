package unnamed;

import java.util.List;

/** kotlin.collections.CollectionsKt under build B's name. */
public final class th0 {
    private th0() {
    }

    /** first(). */
    public static <T> T M0(List<T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    /** last(). */
    public static <T> T S0(List<T> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
