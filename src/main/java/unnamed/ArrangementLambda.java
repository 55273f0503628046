package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

/** The app's compiled lambda: kind 5 is the start alignment of a spaced arrangement (Alignment.Start on the leftover size). */
@SuppressWarnings("rawtypes")
public final class ArrangementLambda implements kotlin.jvm.functions.Function2 {
    private final byte kind;

    public ArrangementLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        if (kind != 5) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        return Alignment.Companion.getStart().align(0, (Integer) size, (LayoutDirection) layoutDirection);
    }
}
