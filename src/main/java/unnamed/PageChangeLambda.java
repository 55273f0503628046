/*
 * Adapts the viewer's page-change callback. invoke unboxes page and page count as Numbers and
 * passes them, with the current-page state and the onPageChanged holder, to
 * PdfContentKt.dispatchPageChange. It then returns Unit.
 */
package unnamed;

import de.dalbevik.needafile.viewer.document.PdfContentKt;

/** PdfContent's page change callback (page, page count). */
public final class PageChangeLambda implements Function2 {
    private final MutableIntState currentPage;
    private final State onPageChanged;

    public PageChangeLambda(MutableIntState currentPage, State onPageChanged) {
        this.currentPage = currentPage;
        this.onPageChanged = onPageChanged;
    }

    @Override
    public Object invoke(Object page, Object pageCount) {
        PdfContentKt.dispatchPageChange(currentPage, onPageChanged, ((Number) page).intValue(), ((Number) pageCount).intValue());
        return Unit.INSTANCE;
    }
}
