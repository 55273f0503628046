/*
 * Stores one dialog call's arguments for a later restart. The kind byte is accepted by the
 * constructor unchecked, and only invoke rejects a kind other than 1.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import de.dalbevik.design.components.DialogFrameKt;
import de.dalbevik.design.components.DialogTone;
import java.util.List;

/** The app's compiled restart lambda of DialogFrame: invoke calls DialogFrameKt.dialogRestart with the captured arguments. */
@SuppressWarnings("rawtypes")
public final class DialogRestartLambda implements kotlin.jvm.functions.Function2 {
    private final String title;
    private final ImageVector headerIcon;
    private final DialogTone tone;
    private final UnitCallback onCancel;
    private final List keys;
    private final ContentLambda content;
    private final int changed;
    /**
     * A wrong kind shows up only when Compose invokes the lambda, not when it is built.
     */
    private final byte kind;

    public DialogRestartLambda(String title, ImageVector headerIcon, DialogTone tone, UnitCallback onCancel, List keys, ContentLambda content, int changed, byte kind) {
        this.title = title;
        this.headerIcon = headerIcon;
        this.tone = tone;
        this.onCancel = onCancel;
        this.keys = keys;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Kind 1 is the only restart target. For example, kind 0 throws IllegalStateException with
        // a message ending in "kind 0".
        if (kind != 1) {
            throw new IllegalStateException("no restart target for kind " + kind);
        }
        // Throws ClassCastException unless composer is a ComposeScope and force is an Integer.
        return DialogFrameKt.dialogRestart(title, headerIcon, tone, onCancel, keys, content, changed, (ComposeScope) composer, (Integer) force);
    }
}
