package unnamed;

import android.graphics.Bitmap;

import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

/** Stands for AndroidPdfViewer's RenderingHandler: renders a page at the width it is shown at and caches it. */
public final class PageLoader {
    private final PdfView view;

    public PageLoader(PdfView view) {
        this.view = view;
    }

    /** The page rendered width pixels wide, from the cache when it is there at that width. */
    public Bitmap page(int page, int width) throws IOException {
        Bitmap cached = view.pageCache.get(page);
        if (cached != null && cached.getWidth() == width) return cached;
        PdfiumCore core = view.pdfiumCore;
        int height = Math.max(1, Math.round(width * view.pageAspect(page)));
        Bitmap bitmap = Bitmap.createBitmap(width, height, view.bestQuality ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        bitmap.eraseColor(view.nightMode ? 0xFF000000 : 0xFFFFFFFF);
        core.renderPageBitmap(view.document, bitmap, page, 0, 0, width, height);
        view.pageCache.put(page, bitmap);
        return bitmap;
    }
}
