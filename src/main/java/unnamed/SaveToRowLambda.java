/*
 * Content block of the save-to group: given the group's scope, it calls
 * SaveAsSheetKt.folderSectionContent with the context and the folder and picker-visibility states
 * it captured.
 */
package unnamed;

import android.content.Context;

import de.dalbevik.design.components.SettingsGroupScope;
import de.dalbevik.needafile.editor.SaveAsSheetKt;

/** SaveAsSheet's "save to" group (kind 4): adds the folder row. */
@SuppressWarnings("rawtypes")
public final class SaveToRowLambda implements BodyBuilder {
    private final Context context;
    private final MutableState folder;
    private final MutableState pickerShown;
    private final byte kind;

    public SaveToRowLambda(Context context, MutableState folder, MutableState pickerShown, byte kind) {
        this.context = context;
        this.folder = folder;
        this.pickerShown = pickerShown;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // The scope argument is cast to SettingsGroupScope, so any other receiver throws
        // ClassCastException.
        return SaveAsSheetKt.folderSectionContent(context, folder, pickerShown, (SettingsGroupScope) scope);
    }
}
