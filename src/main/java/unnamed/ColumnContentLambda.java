/*
 * A Function2 that, for kind 12 only, calls DialogFrameKt.dialogContentHost with the stored column
 * scope and content, plus the composer and change flags. Any other kind throws
 * IllegalStateException.
 */
package unnamed;

import de.dalbevik.design.components.DialogFrameKt;

/** The app's compiled lambda that runs a column's content: kind 12 is DialogFrame's scrolling content host. */
@SuppressWarnings("rawtypes")
public final class ColumnContentLambda implements kotlin.jvm.functions.Function2 {
    private final dl0 columnScope;
    private final ContentLambda content;
    private final byte kind;

    public ColumnContentLambda(dl0 columnScope, ContentLambda content, byte kind) {
        this.columnScope = columnScope;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind != 12) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        // The composer must be a ComposeScope and changed a boxed Integer, or the casts throw.
        return DialogFrameKt.dialogContentHost(columnScope, content, (ComposeScope) composer, (Integer) changed);
    }
}
