package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands for kotlin.collections.CollectionsKt, and R8's outlined joinToString calls. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** joinToString$default: the mask's bits leave prefix (2), postfix (4), limit (8), truncated (16) and transform (32) at their defaults. */
    @SuppressWarnings("unchecked")
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
                -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static int sizeOrDefault(Iterable<?> iterable) {
        return IterableUtils.sizeOrDefault(iterable, 10);
    }
}
