/*
 * Captures the save-as sheet's state and callbacks so the sheet's column can later call invoke
 * with its scope, composer and change flags. invoke casts those three values. It then passes them,
 * together with every captured value, to SaveAsSheetKt.sheetContent.
 */
package unnamed;

import android.content.Context;

import de.dalbevik.needafile.editor.SaveAsSheetKt;

/** SaveAsSheet's sheet body: the name and folder groups and the buttons, in the sheet's column. */
@SuppressWarnings("rawtypes")
public final class OptionsSheetContent implements Function3 {
    private final MutableState name;
    /**
     * valid is a plain boolean copied at construction, unlike the state holders beside it.
     */
    private final boolean valid;
    private final Context context;
    private final MutableState folder;
    private final MutableState pickerShown;
    private final Action onDismiss;
    private final BodyBuilder onSave;
    private final MutableState replaceTarget;

    public OptionsSheetContent(MutableState name, boolean valid, Context context, MutableState folder, MutableState pickerShown, Action onDismiss, BodyBuilder onSave, MutableState replaceTarget) {
        this.name = name;
        this.valid = valid;
        this.context = context;
        this.folder = folder;
        this.pickerShown = pickerShown;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.replaceTarget = replaceTarget;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The raw scope is wrapped in ColumnScope, and changed must be a Number; any other type
        // throws ClassCastException.
        return SaveAsSheetKt.sheetContent(name, valid, context, folder, pickerShown, onDismiss, onSave, replaceTarget, new ColumnScope((androidx.compose.foundation.layout.ColumnScope) scope), (Composer) composer, ((Number) changed).intValue());
    }
}
