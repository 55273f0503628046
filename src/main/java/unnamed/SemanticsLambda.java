package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import de.dalbevik.design.myzel.CardsKt;
import de.dalbevik.design.settings.ColorWorldPickerKt;

/** A semantics block, picked by kind: 17 marks a colour world group's label as a heading, 19 a myzel section card's title. */
public final class SemanticsLambda implements Function1<Object, Object>, SemanticsBlock<Object, Object> {
    private final byte kind;

    public SemanticsLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind == 19) {
            return CardsKt.sectionCardTitleSemantics((SemanticsReceiver) receiver);
        }
        return ColorWorldPickerKt.headingSemantics((SemanticsPropertyReceiver) receiver);
    }
}
