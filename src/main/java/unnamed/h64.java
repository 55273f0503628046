/*
 * Static forwards to Kotlin's collection helpers (a one-element list, a list over an array, a
 * collection's index range) plus the outlined CalendarToday icon.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/** Stands for kotlin.collections.CollectionsKt (build B): listOf and indices. */
public final class h64 {
    private h64() {
    }

    public static <T> List<T> U(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> V(T... elements) {
        // asList wraps the given array without copying, so later writes to that array show in the
        // list.
        return kotlin.collections.ArraysKt.asList(elements);
    }

    public static kotlin.ranges.IntRange H(Collection<?> collection) {
        // An empty collection gives the empty range 0..-1.
        return kotlin.collections.CollectionsKt.getIndices(collection);
    }

    /** Icons.Outlined.CalendarToday (date sorting and grouping in FolderOptionsSheet). */
    public static androidx.compose.ui.graphics.vector.ImageVector E() {
        return androidx.compose.material.icons.outlined.CalendarTodayKt.getCalendarToday(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
