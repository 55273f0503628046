/*
 * Holds every argument PdfContent was called with, so that invoke can hand them back unchanged to
 * PdfContentKt.dispatchRestart, together with the composer it receives (wrapped) and the force
 * value as an int.
 */
package unnamed;

import de.dalbevik.needafile.viewer.document.PdfContentKt;
import de.dalbevik.needafile.viewer.document.ViewerDocument;

/** PdfContent's restart block: recomposes it with the same arguments. */
public final class RestartLambda implements kotlin.jvm.functions.Function2 {
    private final ViewerDocument document;
    private final Modifier modifier;
    private final Function0 onTap;
    private final Function2 onPageChanged;
    private final Function1 onScroll;
    private final Function0 onLoadError;
    private final Function0 onDismiss;
    /**
     * The changed bits captured at the original call; they are passed on as they are, apart from
     * the force value that invoke receives.
     */
    private final int changed;

    public RestartLambda(ViewerDocument document, Modifier modifier, Function0 onTap, Function2 onPageChanged, Function1 onScroll, Function0 onLoadError, Function0 onDismiss, int changed) {
        this.document = document;
        this.modifier = modifier;
        this.onTap = onTap;
        this.onPageChanged = onPageChanged;
        this.onScroll = onScroll;
        this.onLoadError = onLoadError;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // force arrives boxed and Number.intValue unboxes it, so any value that is not a Number
        // throws ClassCastException.
        return PdfContentKt.dispatchRestart(document, modifier, onTap, onPageChanged, onScroll, onLoadError, onDismiss, changed,
                Composer.wrap((androidx.compose.runtime.Composer) composer), ((Number) force).intValue());
    }
}
