package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * A lambda of the second obfuscated build, picked by kind: kind 5 places a run of items at the
 * start of the free space (Alignment.Start, as Arrangement.spacedBy(space, Alignment.Start) asks it).
 */
public final class xo1 implements g82<Integer, LayoutDirection, Integer> {
    private final byte kind;

    public xo1(byte kind) {
        this.kind = kind;
    }

    @Override
    public Integer invoke(Integer free, LayoutDirection direction) {
        return Alignment.Companion.getStart().align(0, free, direction);
    }

    /** A failed check(): throws IllegalStateException with the message. */
    public static void v(String message) {
        throw new IllegalStateException(message);
    }
}
