/*
 * Forwards float and int coerceIn to kotlin.ranges, which clamps a value into [min, max]. For
 * example, coerceIn(12, 0, 10) gives 10.
 */
package unnamed;

/** kotlin.ranges.RangesKt under the lowered code's name. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static float coerceIn(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
