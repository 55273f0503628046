/*
 * Provides the one shared cache instance. LruCache evicts the least recently used images once the
 * summed sizeOf values exceed the kilobyte budget set in the constructor, so both must use the
 * same unit.
 */
package de.dalbevik.needafile.files;

import android.util.LruCache;

import androidx.compose.ui.graphics.ImageBitmap;
import unnamed.ObjectEquality;

/**
 * Thumbnail images by key, bounded to an eighth of the maximum heap, counted in kilobytes.
 */
final class ThumbnailCache extends LruCache<String, ImageBitmap> {

    public static final ThumbnailCache INSTANCE = new ThumbnailCache();

    private ThumbnailCache() {
        // Example: a 256 MiB maximum heap gives 268435456 / 8 / 1024 = 32768 kilobytes of
        // capacity.
        super((int) (Runtime.getRuntime().maxMemory() / 8 / 1024));
    }

    /**
     * The bitmap's allocation in kilobytes, at least 1.
     */
    @Override
    public int sizeOf(String key, ImageBitmap value) {
        key.getClass();
        value.getClass();
        int kb = ObjectEquality.toBitmap(value).getAllocationByteCount() / 1024;
        // Raising the cost to 1 keeps every entry counted; for example, a 500-byte allocation
        // divides to 0 but still costs 1.
        if (kb < 1) {
            return 1;
        }
        return kb;
    }
}
