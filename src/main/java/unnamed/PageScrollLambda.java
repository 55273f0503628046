/*
 * Adapts the viewer's scroll callback. invoke unboxes page to int and offset to float and passes
 * them to PdfContentKt.dispatchPageScroll. The view, the shared lastScrollY array and onScroll go
 * along, and Unit is returned.
 */
package unnamed;

import de.dalbevik.needafile.viewer.document.PdfContentKt;

/** PdfContent's page scroll callback (page, position offset). */
public final class PageScrollLambda implements Function2 {
    private final PdfView view;
    /**
     * An array, so values written through it are seen by every holder of the same array.
     */
    private final float[] lastScrollY;
    private final State onScroll;

    public PageScrollLambda(PdfView view, float[] lastScrollY, State onScroll) {
        this.view = view;
        this.lastScrollY = lastScrollY;
        this.onScroll = onScroll;
    }

    @Override
    public Object invoke(Object page, Object positionOffset) {
        PdfContentKt.dispatchPageScroll(view, lastScrollY, onScroll, ((Number) page).intValue(), ((Number) positionOffset).floatValue());
        return Unit.INSTANCE;
    }
}
