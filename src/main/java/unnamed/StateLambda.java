package unnamed;

import de.dalbevik.needafile.viewer.document.PdfContentKt;

/** An app lambda over one state, picked by kind: 12 PdfContent's password input change, 13 its dispose effect. */
public final class StateLambda implements Function1 {
    private final MutableState state;
    private final byte kind;

    public StateLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 12) {
            return PdfContentKt.dispatchPasswordChange(state, (String) value);
        }
        return PdfContentKt.dispatchDispose(state, (DisposableEffectScope) value);
    }
}
