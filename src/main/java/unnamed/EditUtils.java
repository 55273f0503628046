/*
 * Range helpers over kotlin.ranges plus one icon getter: step rebuilds a progression with a new
 * stride, and each coerceIn hands its value and bounds on to the Kotlin library, which clamps the
 * value into them.
 */
package unnamed;

/** Stands for kotlin.ranges.RangesKt. */
public final class EditUtils {
    private EditUtils() {
    }

    /** The icon of a card menu's toggle while it shows more actions (it then offers fewer). */
    public static androidx.compose.ui.graphics.vector.ImageVector less() {
        return androidx.compose.material.icons.rounded.ExpandLessKt.getExpandLess(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }

    /** progression step n. */
    public static SteppedRange step(IntSpan progression, int step) {
        // A zero or negative stride is refused before any range is built, so step(r, 0) and
        // step(r, -2) both throw.
        if (step <= 0) throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        // The stride takes the old progression's direction: for 10 downTo 1 (step -1) and step 3
        // the result runs from 10 to 1 with stride -3; first and last are kept.
        return new SteppedRange(progression.first, progression.last, progression.step > 0 ? step : -step);
    }

    /**
     * coerceIn(5f, 0f, 3f) gives 3f; the library throws IllegalArgumentException when minimum
     * exceeds maximum.
     */
    public static float coerceIn(float value, float minimum, float maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    public static double coerceIn(double value, double minimum, double maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    /**
     * The result comes back boxed as a Float.
     */
    public static Float coerceIn(float value, FloatBounds range) {
        return kotlin.ranges.RangesKt.coerceIn(value, range);
    }
}
