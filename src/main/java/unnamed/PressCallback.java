package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import de.dalbevik.design.components.ActionCardKt;

/** The app's compiled lambda: kind 7 is the semantics of a group box's title (ActionCardKt). */
@SuppressWarnings("rawtypes")
public final class PressCallback implements BodyBuilder {
    private final byte kind;

    public PressCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind != 7) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        return ActionCardKt.invokeGroupBoxesSemantics((SemanticsPropertyReceiver) receiver);
    }
}
