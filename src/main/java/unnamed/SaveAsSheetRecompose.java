/*
 * Restart block for SaveAsSheet: it stores the sheet's name, folder, dismiss and save callbacks
 * and changed bits, and on invoke passes them back to SaveAsSheetKt.recomposeSaveAsSheet with the
 * wrapped composer and the force value as an int.
 */
package unnamed;

import de.dalbevik.needafile.editor.SaveAsSheetKt;

/** SaveAsSheet's restart block (kind 6): composes it again with the same arguments. */
@SuppressWarnings("rawtypes")
public final class SaveAsSheetRecompose implements kotlin.jvm.functions.Function2 {
    private final String name;
    private final String folder;
    private final Action onDismiss;
    private final BodyBuilder onSave;
    private final int changed;
    private final byte kind;

    public SaveAsSheetRecompose(String name, String folder, Action onDismiss, BodyBuilder onSave, int changed, byte kind) {
        this.name = name;
        this.folder = folder;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The raw composer is wrapped first because the callee takes the wrapper type.
        return SaveAsSheetKt.recomposeSaveAsSheet(name, folder, onDismiss, onSave, changed, Composer.wrap((androidx.compose.runtime.Composer) composer), ((Number) force).intValue());
    }
}
