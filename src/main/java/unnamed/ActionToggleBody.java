package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import de.dalbevik.design.components.ActionCardKt;
import de.dalbevik.design.components.CardAction;

/** The app's compiled lambda: kind 2 is the semantics of a group's action cell (ActionCardKt), selected as the action is active. */
@SuppressWarnings("rawtypes")
public final class ActionToggleBody implements BodyBuilder {
    private final CardAction action;
    private final byte kind;

    public ActionToggleBody(CardAction action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind != 2) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        return ActionCardKt.invokeGroupActionButtonSemantics(action, (SemanticsPropertyReceiver) receiver);
    }
}
