package unnamed;

import de.dalbevik.design.components.DialogFrameKt;

/** The app's compiled lambda that runs a content lambda in its frame: kind 0 is DialogFrame's styled content host. */
@SuppressWarnings("rawtypes")
public final class ContentCallLambda implements kotlin.jvm.functions.Function2 {
    private final ContentLambda content;
    private final byte kind;

    public ContentCallLambda(ContentLambda content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind != 0) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        return DialogFrameKt.dialogContentStyle(content, (ComposeScope) composer, (Integer) changed);
    }
}
