package unnamed;

import java.util.Set;

/** Stands for kotlin.collections.SetsKt (setOf). */
public final class SetBuilders {
    private SetBuilders() {
    }

    public static <T> Set<T> setOf(T[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    /** setOf(elements) under BrowserLayoutKt's name. */
    public static <T> Set<T> V(T[] elements) {
        return setOf(elements);
    }
}
