package unnamed;

import java.util.Map;

/** kotlin.collections.MapsKt.toMap under the lowered code's name: a read-only copy in the same order. */
public final class MapCopies {
    private MapCopies() {
    }

    public static <K, V> Map<K, V> copyOf(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toMap(map);
    }
}
