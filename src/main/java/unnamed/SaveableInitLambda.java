package unnamed;

import de.dalbevik.needafile.viewer.document.PdfContentKt;

/** An app lambda picked by kind: kind 13 makes PdfContent's saved page state. */
public final class SaveableInitLambda implements Function0 {
    private final byte kind;

    public SaveableInitLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return PdfContentKt.dispatchCreatePageState();
    }
}
