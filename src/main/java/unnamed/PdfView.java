/*
 * Shows a PDF as a vertical column of pages, each drawn at the view width times the zoom. load
 * opens the document on a shared background thread, measures each page's height-to-width ratio and
 * posts the result to the main thread, where loaded installs it and jumps to the default page.
 * jumpTo, zoomTo and size changes all go through moveTo, which clamps the offsets, finds the page
 * at the view's middle and fires the scroll and page callbacks. onDraw renders the visible pages
 * through the page loader. recycle closes the document and resets the state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.shockwave.pdfium.PdfiumCore;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands for AndroidPdfViewer's PDFView: the pages of one document under each other, scrolled by dragging and
 * flinging and zoomed by double taps. Offsets are the position of the content's top left corner, so they are
 * 0 or negative.
 */
public class PdfView extends RelativeLayout {
    public float minZoom, midZoom, maxZoom, zoom;
    public float currentXOffset, currentYOffset;
    public boolean recycled;
    /**
     * 0 after recycle, 2 once a document is installed, 3 after the first move has reported a page.
     */
    public int state;
    public ViewCallbacks callbacks;
    public FitPolicy pageFitPolicy;
    public boolean fitEachPage, swipeVertical, swipeEnabled, doubleTapEnabled, nightMode, pageSnap, bestQuality;
    public float thumbnailRatio;
    public int scrollDirection, defaultOffset, defaultPage;
    public boolean annotationRendering, antialiasing, autoSpacing, pageFling, hasSize;
    public PaintFlagsDrawFilter antialiasFilter;
    public int spacingPx, loadedPageCount, currentPage;
    public ArrayList drawnPageNumbers;
    public PageCache pageCache;
    public ScrollAnimator animator;
    public GestureHandler gestureHandler;
    public PageLoader pageLoader;
    public Paint paint;
    public PdfiumCore pdfiumCore;

    /** The open document, null until loaded. */
    public PdfiumCore.PdfDocument document;
    /** Height divided by width of each page. */
    private float[] aspects = new float[0];
    /**
     * One thread shared by every view, so loads run one at a time in the order they are submitted.
     */
    private static final ExecutorService LOADING = Executors.newSingleThreadExecutor();
    /**
     * Load results and errors are posted here so the fields are set and the callbacks run on the
     * main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public PdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinZoom(float value) {
        minZoom = value;
    }

    public void setMidZoom(float value) {
        midZoom = value;
    }

    public void setMaxZoom(float value) {
        maxZoom = value;
    }

    public float getCurrentYOffset() {
        return currentYOffset;
    }

    public int getPageCount() {
        return aspects.length;
    }

    float pageAspect(int page) {
        return aspects[page];
    }

    /** Opens the document off the main thread and reports to the callbacks on it. */
    void load(DocumentSource source, String password) {
        // Cleared before the task is queued, so the result is kept unless recycle runs before it
        // arrives.
        recycled = false;
        Context context = getContext();
        LOADING.execute(() -> {
            try {
                PdfiumCore.PdfDocument opened = pdfiumCore.newDocument(source.open(context), password);
                int count = pdfiumCore.getPageCount(opened);
                float[] sizes = new float[count];
                for (int i = 0; i < count; i++) {
                    // Width is floored at 1 so it is never divided by zero; a 612 by 792 page
                    // gives a ratio of about 1.294.
                    sizes[i] = pdfiumCore.getPageHeight(opened, i) / (float) Math.max(1, pdfiumCore.getPageWidth(opened, i));
                }
                main.post(() -> loaded(opened, sizes));
            } catch (Throwable error) {
                main.post(() -> {
                    if (callbacks.onError != null) callbacks.onError.invoke(error);
                });
            }
        });
    }

    private void loaded(PdfiumCore.PdfDocument opened, float[] sizes) {
        // A recycle between load and this point wins: the just-opened document is closed and
        // dropped.
        if (recycled) {
            pdfiumCore.closeDocument(opened);
            return;
        }
        // A document still open from an earlier load is closed before it is replaced.
        if (document != null) pdfiumCore.closeDocument(document);
        document = opened;
        aspects = sizes;
        loadedPageCount = sizes.length;
        // State 2 makes the jump below always report onPageChange, even when the page number is
        // unchanged.
        state = 2;
        zoom = minZoom;
        if (callbacks.onLoad != null) callbacks.onLoad.invoke(sizes.length);
        // Clamps the default page into 0 to count minus 1: 7 with 5 pages gives 4, and an empty
        // document gives 0.
        jumpTo(Math.min(Math.max(defaultPage, 0), Math.max(sizes.length - 1, 0)));
    }

    /** Width of the pages as drawn. */
    private float pageWidth() {
        // A zero width before layout counts as 1.
        return Math.max(getWidth(), 1) * zoom;
    }

    private float pageTop(int page) {
        float top = 0;
        // Adds each earlier page's drawn height plus spacing. With width 1000, ratios 1.3 and 1.5
        // and 20 px spacing, page 2 starts at 1300 + 20 + 1500 + 20 = 2840.
        for (int i = 0; i < page; i++) top += aspects[i] * pageWidth() + spacingPx;
        return top;
    }

    float maxYOffset() {
        // The total height leaves out the last page's trailing spacing. For example, 2840 - 20 =
        // 2820 in a 2000 px view allows 820 px of scrolling, and the result is never below 0.
        return Math.max(0, pageTop(aspects.length) - spacingPx - getHeight());
    }

    public void jumpTo(int page) {
        moveTo(currentXOffset, -pageTop(page));
    }

    /** Moves the content to the given offsets, kept inside the document, and reports the page shown. */
    public void moveTo(float x, float y) {
        // Offsets stay between their lowest allowed value and 0; x can go left only by as much as
        // the pages are wider than the view.
        currentXOffset = Math.min(0, Math.max(x, getWidth() - pageWidth()));
        currentYOffset = Math.min(0, Math.max(y, -maxYOffset()));
        int page = 0;
        // The page shown is the last one whose top is at or above the view's vertical middle, in
        // content coordinates.
        float middle = -currentYOffset + getHeight() / 2f;
        while (page < aspects.length - 1 && pageTop(page + 1) <= middle) page++;
        if (callbacks.onPageScroll != null) {
            float max = maxYOffset();
            // The scroll fraction runs from 0 to 1, and a document that fits in the view reports
            // 0.
            callbacks.onPageScroll.invoke(page, max == 0 ? 0f : -currentYOffset / max);
        }
        // Fires when the middle page changes, or once right after a load, then sets state 3.
        if (page != currentPage || state == 2) {
            state = 3;
            currentPage = page;
            if (callbacks.onPageChange != null) callbacks.onPageChange.invoke(page, aspects.length);
        }
        invalidate();
    }

    public void zoomTo(float value) {
        float clamped = Math.min(Math.max(value, minZoom), maxZoom);
        // Scales both offsets by the zoom ratio; going from 1 to 2 turns y = -500 into -1000
        // before moveTo clamps it.
        float scale = clamped / zoom;
        zoom = clamped;
        moveTo(currentXOffset * scale, currentYOffset * scale);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        hasSize = w > 0 && h > 0;
        // Returns to the top of the current page and clamps against the new size.
        if (document != null) jumpTo(currentPage);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a document is open, the view is not recycled and the view has a
        // size.
        if (document == null || recycled || !hasSize) return;
        // The animator steps before the offsets are read for this frame.
        if (animator != null) animator.step();
        if (antialiasing) canvas.setDrawFilter(antialiasFilter);
        drawnPageNumbers.clear();
        int width = Math.round(pageWidth());
        for (int page = 0; page < aspects.length; page++) {
            float top = pageTop(page) + currentYOffset;
            // Pages run top to bottom, so the first page starting below the view ends the loop,
            // and pages ending above it are skipped.
            if (top > getHeight()) break;
            if (top + aspects[page] * width < 0) continue;
            try {
                Bitmap bitmap = pageLoader.page(page, width);
                canvas.drawBitmap(bitmap, currentXOffset, top, paint);
                drawnPageNumbers.add(page);
            } catch (Exception error) {
                if (callbacks.onError != null) callbacks.onError.invoke(error);
                return;
            }
        }
    }

    /** Closes the document and drops the rendered pages. */
    public void recycle() {
        // Set first, so a load already in flight is discarded when its result arrives.
        recycled = true;
        if (animator != null) animator.stop();
        if (pageCache != null) pageCache.clear();
        if (document != null) pdfiumCore.closeDocument(document);
        document = null;
        aspects = new float[0];
        state = 0;
    }
}
