/*
 * Click handler for the save button: it holds the save callback and the folder, name and
 * replace-target states, and on invoke hands them to SaveAsSheetKt.onSaveClick and returns its
 * result.
 */
package unnamed;

import de.dalbevik.needafile.editor.SaveAsSheetKt;

/** SaveAsSheet's save click (kind 19): saves into the folder under the name, or asks to replace. */
@SuppressWarnings("rawtypes")
public final class SaveButtonLambda implements Action {
    private final BodyBuilder onSave;
    /**
     * Kept as state objects rather than captured values, so the click sees whatever folder and
     * name hold when it fires.
     */
    private final MutableState folder;
    private final MutableState name;
    private final MutableState replaceTarget;
    private final byte kind;

    public SaveButtonLambda(BodyBuilder onSave, MutableState folder, MutableState name, MutableState replaceTarget, byte kind) {
        this.onSave = onSave;
        this.folder = folder;
        this.name = name;
        this.replaceTarget = replaceTarget;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return SaveAsSheetKt.onSaveClick(onSave, folder, name, replaceTarget);
    }
}
