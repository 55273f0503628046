package unnamed;

/** kotlin.ranges.RangesKt under the lowered code's name. */
public final class Ranges {
    private Ranges() {
    }

    public static float coerceIn(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
