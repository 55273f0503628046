/*
 * Wraps one of two drawing-area handlers as a single-argument function, capturing an EditorSession
 * and an origin point. invoke casts its argument to DrawAreaScope and passes it, with the session
 * and origin, to the handler that kind selects.
 */
package de.dalbevik.needafile.viewer.image.edit;

import unnamed.DrawAreaScope;
import unnamed.SingleArgFunction;

public final class DrawAreaAction implements SingleArgFunction {
    public final byte kind;
    public final EditorSession session;
    public final float originX;
    public final float originY;

    public DrawAreaAction(EditorSession session, float originX, float originY, byte kind) {
        this.kind = kind;
        this.session = session;
        this.originX = originX;
        this.originY = originY;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 reaches the first handler; every other byte value, not just 1, falls through
        // to the second. An argument that is not a DrawAreaScope throws ClassCastException at the
        // cast.
        switch (kind) {
            case 0: {
                float originY = this.originY;
                DrawAreaScope drawScope = (DrawAreaScope) obj;
                return EditorToolsKt$DrawArea$1$1$1.handle(session, originX, originY, drawScope);
            }
            default: {
                float originY = this.originY;
                DrawAreaScope drawScope = (DrawAreaScope) obj;
                return EditorToolsKt$DrawArea$1$2$1.handle(session, originX, originY, drawScope);
            }
        }
    }
}
