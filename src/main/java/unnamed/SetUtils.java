/*
 * Passes an element array straight to Kotlin's setOf; an element that is repeated appears only
 * once in the resulting set.
 */
package unnamed;

import java.util.Set;

/** Stands for kotlin.collections.SetsKt. */
public final class SetUtils {
    private SetUtils() {
    }

    public static <T> Set<T> setOf(T[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
