package unnamed;

/** kotlin.math under the lowered code's name. */
public final class MathFunctions {
    private MathFunctions() {
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
