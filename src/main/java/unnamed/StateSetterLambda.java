package unnamed;

import de.dalbevik.needafile.editor.SaveAsSheetKt;

/** SaveAsSheet's setters: kind 20 sets the typed file name, kind 21 the picked folder. */
@SuppressWarnings("rawtypes")
public final class StateSetterLambda implements BodyBuilder, Function1 {
    private final MutableState state;
    private final byte kind;

    public StateSetterLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return kind == 20 ? SaveAsSheetKt.onFilenameChanged(state, (String) value) : SaveAsSheetKt.onFolderPicked(state, (String) value);
    }
}
