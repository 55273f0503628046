package unnamed;

/** Stands for kotlin.collections.MapsKt (mapCapacity, mapOf). */
public final class MapUtils {
    private MapUtils() {
    }

    /** The initial capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75f + 1.0f);
        return Integer.MAX_VALUE;
    }

    public static <K, V> java.util.Map<K, V> mapOf(MimeEntry<K, V>[] pairs) {
        java.util.LinkedHashMap<K, V> map = new java.util.LinkedHashMap<>(mapCapacity(pairs.length));
        for (MimeEntry<K, V> pair : pairs) map.put(pair.getFirst(), pair.getSecond());
        return map;
    }
}
