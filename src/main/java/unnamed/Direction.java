package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** androidx.compose.ui.unit.LayoutDirection's values under the lowered code's name. */
public final class Direction {
    public static final LayoutDirection Rtl = LayoutDirection.Rtl;

    private Direction() {
    }
}
