/*
 * Confirms a replace in the save-as sheet: invoke passes the save callback and the captured path
 * to SaveAsSheetKt.onReplaceConfirmed and returns its result.
 */
package unnamed;

import de.dalbevik.needafile.editor.SaveAsSheetKt;

/** SaveAsSheet's confirmed replace (kind 3): hands the asked-about path on. */
@SuppressWarnings("rawtypes")
public final class ReplaceConfirmLambda implements Action {
    private final byte kind;
    private final BodyBuilder onSave;
    private final String path;

    public ReplaceConfirmLambda(byte kind, BodyBuilder onSave, String path) {
        this.kind = kind;
        this.onSave = onSave;
        this.path = path;
    }

    @Override
    public Object invoke() {
        // kind is stored but not checked, so every instance goes to this same target.
        return SaveAsSheetKt.onReplaceConfirmed(onSave, path);
    }
}
