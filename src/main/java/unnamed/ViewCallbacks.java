package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stands for AndroidPdfViewer's Callbacks: what a PdfView reports while loading, paging and being tapped. */
public final class ViewCallbacks {
    public final byte kind;
    /** Gets the page count once the document is open. */
    public Function1 onLoad;
    /** Gets the Throwable when the document cannot be opened. */
    public Function1 onError;
    /** Gets the page and the page count when the current page changes. */
    public Function2 onPageChange;
    /** Gets the page and the scroll position (0 to 1) on every move. */
    public Function2 onPageScroll;
    /** Gets the MotionEvent of a single tap; true consumes it. */
    public Function1 onTap;

    public ViewCallbacks(byte kind) {
        this.kind = kind;
    }
}
