package unnamed;

/** kotlin.math functions under the lowered code's name. */
public final class MathUtils {
    private MathUtils() {
    }

    /** roundToInt: half up, as Math.round. */
    /** coerceIn(min, max). */
    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** Modifier.basicMarquee(spacing) (MarqueeSpacing holds it). */
    public static ModifierCompanion marquee(MarqueeSpacing spacing) {
        return MarqueeSpacing.marquee(spacing);
    }
}
