package unnamed;

import android.view.MotionEvent;
import de.dalbevik.needafile.viewer.document.PdfContentKt;

/** An app lambda picked by kind: kind 8 is a tap on PdfContent's view. */
public final class TapLambda implements Function1 {
    private final State onTap;
    private final byte kind;

    public TapLambda(State onTap, byte kind) {
        this.onTap = onTap;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        return PdfContentKt.dispatchTap(onTap, (MotionEvent) event);
    }
}
