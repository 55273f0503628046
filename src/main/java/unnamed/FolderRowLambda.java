/*
 * A three-argument composable lambda for the save-as sheet's folder row. invoke casts the row
 * position and composer, unboxes the changed flags from any Number, and calls
 * SaveAsSheetKt.folderRowContent with the captured context, the folder state and the pickerShown
 * state.
 */
package unnamed;

import android.content.Context;

import de.dalbevik.design.components.RowPosition;
import de.dalbevik.needafile.editor.SaveAsSheetKt;

/** SaveAsSheet's folder row (kind 1), composed at its row position. */
@SuppressWarnings("rawtypes")
public final class FolderRowLambda implements Function3 {
    private final Context context;
    private final MutableState folder;
    private final MutableState pickerShown;
    private final byte kind;

    public FolderRowLambda(Context context, MutableState folder, MutableState pickerShown, byte kind) {
        this.context = context;
        this.folder = folder;
        this.pickerShown = pickerShown;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object position, Object composer, Object changed) {
        return SaveAsSheetKt.folderRowContent(context, folder, pickerShown, (RowPosition) position, (Composer) composer, ((Number) changed).intValue());
    }
}
