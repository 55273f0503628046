/*
 * Deferred action that captures a kind, a long and a source object. On invoke it hands the long to
 * the target that kind selects: a positioned draw op, a colour change, an editor draw colour, or,
 * for any other kind, a new LabeledValue with the source as its string.
 */
package unnamed;

import de.dalbevik.design.components.ColorPickerKt;
import de.dalbevik.needafile.viewer.image.edit.EditorSession;
import de.dalbevik.needafile.viewer.image.edit.EditorToolsKt;

public final class LazyInvoker implements Action {
    public final byte kind;
    public final Object source;
    public final long value;

    public LazyInvoker(byte b, long value, Object source) {
        this.kind = b;
        this.source = source;
        this.value = value;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((PositionedOp) ((DrawOp) this.source)).at(this.value);
            case 1:
                return ColorPickerKt.invokeColorChange(this.value, (BodyBuilder) this.source);
            case 2:
                return EditorToolsKt.pickDrawColor((EditorSession) this.source, this.value);
            default:
                return new LabeledValue((String) this.source, this.value);
        }
    }
}
