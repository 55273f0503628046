/*
 * Treats a long as two packed floats, with x in the high 32 bits and y in the low 32 bits.
 */
package unnamed;

public abstract class ScaleFactorUtils {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }

    public static final long scale(long scaleFactor, float value) {
        float sx = Float.intBitsToFloat((int) (scaleFactor >> 32)) * value;
        float sy = Float.intBitsToFloat((int) (scaleFactor & 0xFFFFFFFFL)) * value;
        // Masking y stops its sign bit from being sign-extended over the x half when it is widened
        // to long.
        return ((long) Float.floatToRawIntBits(sx)) << 32 | (Float.floatToRawIntBits(sy) & 0xFFFFFFFFL);
    }

    public static String formatScaleFactor(long scaleFactor) {
        return "ScaleFactor(" + Float.intBitsToFloat((int) (scaleFactor >> 32)) +
                ", " + Float.intBitsToFloat((int) (scaleFactor & 0xFFFFFFFFL)) + ")";
    }
}
