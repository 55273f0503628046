/*
 * Rounds a float to the nearest int through Kotlin's roundToInt, which throws on NaN.
 */
package unnamed;

/** Stands for kotlin.math.MathKt's rounding. */
public final class Rounding {
    private Rounding() {
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
