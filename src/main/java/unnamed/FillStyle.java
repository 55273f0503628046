package unnamed;

import androidx.compose.ui.graphics.drawscope.Fill;

/** The Fill draw style under the lowered code's name. */
public final class FillStyle {
    public static final Fill INSTANCE = Fill.INSTANCE;

    private FillStyle() {
    }
}
