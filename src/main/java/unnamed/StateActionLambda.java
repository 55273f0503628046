package unnamed;

import de.dalbevik.needafile.editor.SaveAsSheetKt;

/** SaveAsSheet's clicks on a state: kind 26 dismisses the replace question, 27 opens the folder picker, 28 closes it. */
@SuppressWarnings("rawtypes")
public final class StateActionLambda implements Action {
    private final MutableState state;
    private final byte kind;

    public StateActionLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 26:
                return SaveAsSheetKt.onReplaceDismissed(state);
            case 27:
                return SaveAsSheetKt.onFolderRowClick(state);
            default:
                return SaveAsSheetKt.onFolderPickerDismissed(state);
        }
    }
}
