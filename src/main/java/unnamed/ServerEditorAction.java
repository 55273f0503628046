/*
 * Row content for the server editor that captures the form, the callback and the activity. invoke
 * takes a row position, the composer and boxed change flags, and forwards all six to a row
 * function. Kind 0 picks the url row, kind 1 the host row, and any other kind the private key row;
 * the call's result is returned.
 */
package unnamed;

import de.dalbevik.design.components.RowPosition;
import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.servers.ServerEditorKt;
import de.dalbevik.needafile.servers.ServerForm;

public final class ServerEditorAction implements TriFunction {
    /**
     * Fixed at construction, so each instance always renders the same row.
     */
    public final byte kind;
    public final ServerForm form;
    public final EditorCallback callback;
    public final BaseActivity activity;

    public ServerEditorAction(ServerForm form, EditorCallback callback, BaseActivity activity, byte b) {
        this.kind = b;
        this.form = form;
        this.callback = callback;
        this.activity = activity;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                RowPosition rowPosition = (RowPosition) obj;
                ComposerHandle composer = (ComposerHandle) obj2;
                // Unboxing means a null flags argument throws NullPointerException before any row
                // is built.
                int changed = (Integer) obj3;
                Object urlRowUnit = ServerEditorKt.urlRow(form, callback, activity, rowPosition, composer, changed);

                return urlRowUnit;
            case 1:
                RowPosition rowPosition2 = (RowPosition) obj;
                ComposerHandle composer2 = (ComposerHandle) obj2;
                int changed2 = (Integer) obj3;
                Object hostRowUnit = ServerEditorKt.hostRow(form, callback, activity, rowPosition2, composer2, changed2);

                return hostRowUnit;
            default:
                RowPosition position = (RowPosition) obj;
                ComposerHandle composer3 = (ComposerHandle) obj2;
                int changed3 = (Integer) obj3;
                Object privateKeyRowUnit = ServerEditorKt.privateKeyRow(form, callback, activity, position, composer3, changed3);

                return privateKeyRowUnit;
        }
    }
}
