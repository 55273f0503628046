package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Stands for kotlin.math.MathKt (roundToInt), and holds the cut icon that the lowered FileAction caches here. */
public final class NumberUtils {
    public static ImageVector cutIcon;

    private NumberUtils() {
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
