package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Stands for AndroidPdfViewer's CacheManager: rendered pages by page number, the oldest dropped first. */
public final class PageCache {
    public final byte kind;
    private final LruCache<Integer, Bitmap> pages = new LruCache<>(6);

    public PageCache(byte kind) {
        this.kind = kind;
    }

    public Bitmap get(int page) {
        return pages.get(page);
    }

    public void put(int page, Bitmap bitmap) {
        pages.put(page, bitmap);
    }

    public void clear() {
        pages.evictAll();
    }
}
