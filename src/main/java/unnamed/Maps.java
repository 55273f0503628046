package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stands for kotlin.collections.MapsKt. */
public final class Maps {
    private Maps() {
    }

    /** mapOf(vararg pairs): later pairs win, in insertion order. */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<K, V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<K, V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
