package unnamed;

/** An R8-outlined float expression of the lowered code. */
public final class FloatMath {
    private FloatMath() {
    }

    /** The offset of a linear map with [slope] that takes [from] to [start], in units of [scale]: (start - slope * from) * scale. */
    public static float scaledOffset(float slope, float from, float start, float scale) {
        return (start - slope * from) * scale;
    }
}
