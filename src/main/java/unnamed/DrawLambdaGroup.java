/*
 * Captures the pattern pad's state so a draw modifier can paint it later. invoke passes the error
 * flag, colours, selected list and pointer value, together with the scope, to
 * LockPadsKt.drawPatternPad.
 */
package unnamed;

import de.dalbevik.needafile.security.LockPadsKt;

/** The app's compiled draw lambda of the pattern pad (kind 2): lines and dots of the pattern. */
@SuppressWarnings("rawtypes")
public final class DrawLambdaGroup implements BodyBuilder {
    private final boolean isError;
    private final ColorPalette colors;
    private final ObservableList selected;
    private final MutableValue pointer;
    private final byte kind;

    public DrawLambdaGroup(boolean isError, ColorPalette colors, ObservableList selected, MutableValue pointer, byte kind) {
        this.isError = isError;
        this.colors = colors;
        this.selected = selected;
        this.pointer = pointer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // Any kind other than 2 throws at draw time, not at construction. The scope must also be a
        // DrawingScope, or the cast fails.
        if (kind != 2) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        return LockPadsKt.drawPatternPad(isError, colors, selected, pointer, (DrawingScope) scope);
    }
}
