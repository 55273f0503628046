/*
 * Supplies the conflict dialog's message block: invoking it with a column scope, composer and
 * flags passes the held text to TransferConflictPromptKt.conflictContent.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import de.dalbevik.needafile.transfer.TransferConflictPromptKt;

/** The app's compiled lambda: kind 6 is the conflict dialog's message (TransferConflictPromptKt.conflictContent). */
@SuppressWarnings("rawtypes")
public final class StringContentLambda implements kotlin.jvm.functions.Function3 {
    private final String text;
    private final byte kind;

    public StringContentLambda(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Only kind 6 has a target, and other kinds throw when the block is composed rather than
        // when it is built.
        if (kind != 6) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        return TransferConflictPromptKt.conflictContent(text, (ColumnScope) scope, (ComposeScope) composer, (Integer) changed);
    }
}
