/*
 * One callback class with two forms chosen by constructor. The first gets a page count and passes
 * it with the scroll, view and page states to dispatchLoadComplete. The second gets a load failure
 * and passes it with the password states to dispatchLoadError.
 */
package unnamed;

import de.dalbevik.needafile.viewer.document.PdfContentKt;

/** PdfContent's load callbacks: the loaded page count, or (made with onLoadError first) the load failure. */
public final class LoadLambda implements Function1 {
    private final float[] lastScrollY;
    private final PdfView view;
    private final Function0 onLoadError;
    /**
     * The state fields mean different things per form: first is isLoading in both, second is
     * onPageChanged or passwordText, third and fourth are the password-wrong and asking-password
     * states.
     */
    private final MutableState first;
    private final State second;
    private final MutableState third;
    private final MutableIntState currentPage;

    public LoadLambda(float[] lastScrollY, PdfView view, MutableState isLoading, State onPageChanged, MutableIntState currentPage) {
        this.lastScrollY = lastScrollY;
        this.view = view;
        this.onLoadError = null;
        this.first = isLoading;
        this.second = onPageChanged;
        this.third = null;
        this.currentPage = currentPage;
        this.fourth = null;
    }

    private final MutableState fourth;

    public LoadLambda(Function0 onLoadError, MutableState isLoading, MutableState passwordText, MutableState isPasswordWrong, MutableState isAskingPassword) {
        this.lastScrollY = null;
        this.view = null;
        this.onLoadError = onLoadError;
        this.first = isLoading;
        this.second = passwordText;
        this.third = isPasswordWrong;
        this.fourth = isAskingPassword;
        this.currentPage = null;
    }

    @Override
    public Object invoke(Object value) {
        // A null onLoadError marks the page-count form, so the second constructor needs a non-null
        // onLoadError; the value is then unboxed as a Number or cast to Throwable.
        if (onLoadError == null) {
            PdfContentKt.dispatchLoadComplete(lastScrollY, view, first, second, currentPage, ((Number) value).intValue());
        } else {
            PdfContentKt.dispatchLoadError(onLoadError, first, (MutableState) second, third, fourth, (Throwable) value);
        }
        return Unit.INSTANCE;
    }
}
