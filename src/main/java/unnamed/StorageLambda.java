/*
 * Runs one of two content blocks of the storage-access dialog, chosen by kind. Each block gets the
 * scope wrapped in this package's scope type.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;

import de.dalbevik.needafile.permissions.ComposableSingletons$StorageAccessKt;

/** The storage-access singletons' blocks (app code): kind 0 the dialog message, kind 1 the allow label. */
public final class StorageLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final byte kind;

    public StorageLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Kind 0 expects a ColumnScope and builds the message. Every other kind expects a RowScope
        // and builds the allow label, so a mismatched scope throws ClassCastException.
        if (kind == 0) {
            return ComposableSingletons$StorageAccessKt.runMessageBody(new ColumnContentScope((ColumnScope) scope), (ComposeScope) composer, (Integer) changed);
        }
        return ComposableSingletons$StorageAccessKt.runAllowLabelBody(new RowContentScope((RowScope) scope), (ComposeScope) composer, (Integer) changed);
    }
}
