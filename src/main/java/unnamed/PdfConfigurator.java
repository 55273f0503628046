/*
 * Collects the options of one PDF load in public fields. load() then resets the view, copies the
 * callbacks and display options onto it and starts opening the source with the password. Unless
 * changed, swiping, double taps and antialiasing are on, pages fit the width, and the first page
 * is shown.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stands for AndroidPdfViewer's PDFView.Configurator: the settings of one load, applied by {@link #load()}. */
public final class PdfConfigurator {
    private final PdfView view;
    private final DocumentSource source;
    public String password;
    public int defaultPage;
    public boolean swipeEnabled = true, doubleTapEnabled = true, antialiasing = true, autoSpacing;
    public FitPolicy pageFitPolicy = FitPolicy.WIDTH;
    /** Space between pages, in dp. */
    public int spacing;
    public Function1 onTap, onLoad, onError;
    public Function2 onPageScroll, onPageChange;

    public PdfConfigurator(PdfView view, DocumentSource source) {
        this.view = view;
        this.source = source;
    }

    public void load() {
        // Recycling first stops the animator, clears the page cache and closes any open document,
        // so the new load starts from an empty view.
        view.recycle();
        ViewCallbacks callbacks = view.callbacks;
        callbacks.onTap = onTap;
        callbacks.onLoad = onLoad;
        callbacks.onError = onError;
        callbacks.onPageScroll = onPageScroll;
        callbacks.onPageChange = onPageChange;
        view.swipeEnabled = swipeEnabled;
        view.doubleTapEnabled = doubleTapEnabled;
        view.antialiasing = antialiasing;
        view.autoSpacing = autoSpacing;
        view.pageFitPolicy = pageFitPolicy;
        view.defaultPage = defaultPage;
        // Converts dp to pixels with the screen density and rounds the result; 8 dp at density
        // 2.75 gives 22 px.
        view.spacingPx = Math.round(spacing * view.getResources().getDisplayMetrics().density);
        view.load(source, password);
    }
}
