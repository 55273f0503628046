package unnamed;

/** androidx.compose.ui.unit.Dp boxed under the lowered code's name (value in dp); equal is Dp.equals on the floats. */
public final class StringUtil {
    public final float value;

    public StringUtil(float value) {
        this.value = value;
    }

    /** Dp.compareTo. */
    public int compareTo(StringUtil other) {
        return Float.compare(value, other.value);
    }

    public static boolean equal(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringUtil && equal(((StringUtil) other).value, value);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }
}
