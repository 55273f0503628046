package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * The alignment lambda of an Arrangement.spacedBy, picked by kind: kind 5 places a run of items at
 * the start of the free space (Alignment.Start).
 */
public class ArrangementMode implements kotlin.jvm.functions.Function2<Integer, LayoutDirection, Integer> {
    private final byte kind;

    public ArrangementMode(byte kind) {
        this.kind = kind;
    }

    @Override
    public Integer invoke(Integer free, LayoutDirection direction) {
        return Alignment.Companion.getStart().align(0, free, direction);
    }
}
