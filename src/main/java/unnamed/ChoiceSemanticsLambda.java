package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import de.dalbevik.design.settings.ColorWorldPickerKt;
import de.dalbevik.design.settings.WorldChoice;

/** A semantics block of a compact world tile (kind 24): the tile is described by its world's name. */
public final class ChoiceSemanticsLambda implements Function1<Object, Object> {
    private final WorldChoice choice;
    private final byte kind;

    public ChoiceSemanticsLambda(WorldChoice choice, byte kind) {
        this.choice = choice;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return ColorWorldPickerKt.tileSemantics(choice, (SemanticsPropertyReceiver) receiver);
    }
}
