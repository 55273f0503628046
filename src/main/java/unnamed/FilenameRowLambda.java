/*
 * A three-argument composable lambda for the save-as sheet's file name row. invoke casts the row
 * position and composer, unboxes the changed flags from any Number, and calls
 * SaveAsSheetKt.filenameRowContent with the captured name state and validity flag.
 */
package unnamed;

import de.dalbevik.design.components.RowPosition;
import de.dalbevik.needafile.editor.SaveAsSheetKt;

/** SaveAsSheet's file name row (kind 2), composed at its row position. */
@SuppressWarnings("rawtypes")
public final class FilenameRowLambda implements Function3 {
    private final MutableState name;
    private final boolean valid;
    private final byte kind;

    public FilenameRowLambda(MutableState name, boolean valid, byte kind) {
        this.name = name;
        this.valid = valid;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object position, Object composer, Object changed) {
        return SaveAsSheetKt.filenameRowContent(name, valid, (RowPosition) position, (Composer) composer, ((Number) changed).intValue());
    }
}
