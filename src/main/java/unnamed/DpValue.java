/*
 * Boxes a dp value as a float, with ordering, equality and hashing that agree with each other.
 */
package unnamed;

/** androidx.compose.ui.unit.Dp boxed under the lowered code's name (value in dp). */
public final class DpValue implements Comparable<DpValue> {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }

    @Override
    public int compareTo(DpValue other) {
        // Float.compare orders NaN above every number and -0.0 below 0.0.
        return Float.compare(value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        // Uses Float.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0, matching
        // compareTo and hashCode.
        return other instanceof DpValue && Float.compare(((DpValue) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }
}
