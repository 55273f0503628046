/*
 * Keeps at most 64 decrypted chunks keyed by chunk index, ordered by access, and drops the least
 * recently used one when a put exceeds the limit.
 */
package de.dalbevik.needafile.vault;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ChunkCache
        extends LinkedHashMap<Long, byte[]> {

    private static final int KEPT_CHUNKS = 64;

    public ChunkCache() {
        super(KEPT_CHUNKS, 0.75f, true);
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<Long, byte[]> eldest) {
        return size() > KEPT_CHUNKS;
    }
}
