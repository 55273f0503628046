package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import de.dalbevik.design.settings.ColorWorldPickerKt;

/** A semantics block of the colour world picker: kind 17 marks a group's label as a heading. */
public final class SemanticsLambda implements Function1<Object, Object> {
    private final byte kind;

    public SemanticsLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return ColorWorldPickerKt.headingSemantics((SemanticsPropertyReceiver) receiver);
    }
}
