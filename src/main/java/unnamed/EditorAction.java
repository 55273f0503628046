/*
 * Defers one of two editor operations until it is invoked. The constructor that takes scope first
 * selects commitCropResize, and the one that takes session first selects startSavingAction. Both
 * constructors store the same three references and pass them on unchanged, so only the parameter
 * order tells them apart.
 */
package unnamed;

import de.dalbevik.needafile.viewer.image.edit.EditorSession;
import de.dalbevik.needafile.viewer.image.edit.EditorToolsKt;
import de.dalbevik.needafile.viewer.image.edit.ImageEditorActivityKt;

public final class EditorAction implements Action {
    public final byte kind;
    public final EditorSession session;
    public final EditorScope scope;
    public final EditorConfig config;

    public EditorAction(EditorScope scope, EditorSession session, EditorConfig config) {
        this.kind = 0;
        this.scope = scope;
        this.session = session;
        this.config = config;
    }
    @Override
    public final Object invoke() {
        // Any kind other than 0 starts saving.
        switch (this.kind) {
            case 0:
                return EditorToolsKt.commitCropResize(this.scope, this.session, this.config);
            default:
                return ImageEditorActivityKt.startSavingAction(this.scope, this.session, this.config);
        }
    }
    public EditorAction(EditorSession session, EditorScope scope, EditorConfig config) {
        this.kind = 1;
        this.session = session;
        this.scope = scope;
        this.config = config;
    }
}
