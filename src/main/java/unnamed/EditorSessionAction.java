/*
 * One callback class covers two editor actions on an EditorSession. The kind byte, fixed at
 * construction, selects which one invoke runs on its argument.
 */
package unnamed;

import com.canhub.cropper.CropImageView;

import de.dalbevik.needafile.viewer.image.edit.EditorSession;
import de.dalbevik.needafile.viewer.image.edit.EditorToolsKt;

public final class EditorSessionAction implements BodyBuilder {
    public final byte kind;
    public final EditorSession session;

    public EditorSessionAction(EditorSession editorSession, byte kind) {
        this.kind = kind;
        this.session = editorSession;
    }

    @Override
    public final Object invoke(Object object) {
        byte selector = this.kind;
        EditorSession editorSession = this.session;
        // Kind 0 treats the argument as a Float brush size. Every other kind casts it to
        // CropImageView, so a mismatched argument fails with ClassCastException.
        switch (selector) {
            case 0: {
                EditorToolsKt.changeBrushSize(editorSession, (Float)object);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                EditorToolsKt.releaseCropView(editorSession, (CropImageView)object);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
