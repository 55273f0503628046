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

    /** putAll(map, pairs): each pair's first as key, its second as value, in order. */
    public static <K, V> void putAll(java.util.Map<? super K, ? super V> map, MimeEntry<K, V>[] pairs) {
        for (MimeEntry<K, V> pair : pairs) map.put(pair.getFirst(), pair.getSecond());
    }

    /** getValue(map, key): the value, or NoSuchElementException when the key is missing. */
    public static <K, V> V getValue(java.util.Map<K, ? extends V> map, K key) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }

    public static <K, V> java.util.Map<K, V> mapOf(MimeEntry<K, V>[] pairs) {
        java.util.LinkedHashMap<K, V> map = new java.util.LinkedHashMap<>(mapCapacity(pairs.length));
        for (MimeEntry<K, V> pair : pairs) map.put(pair.getFirst(), pair.getSecond());
        return map;
    }
}
