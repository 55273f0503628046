package unnamed;

import de.dalbevik.needafile.editor.SaveAsSheetKt;

/** SaveAsSheet's remembered-state initialisers: kind 2 makes the file name's state, kind 3 the folder's. */
@SuppressWarnings("rawtypes")
public final class StateInitializer implements Action {
    private final String value;
    private final byte kind;

    public StateInitializer(String value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 2 ? SaveAsSheetKt.createNameState(value) : SaveAsSheetKt.createFolderState(value);
    }
}
