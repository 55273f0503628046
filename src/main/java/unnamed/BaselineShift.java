/*
 * An immutable value holding one float multiplier, with equality, hashing and text all derived
 * from that field.
 */
package unnamed;

public final class BaselineShift {
    public final float multiplier;

    public BaselineShift(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BaselineShift)) {
            return false;
        }
        float other = ((BaselineShift) obj).multiplier;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode below.
        return Float.compare(this.multiplier, other) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.multiplier);
    }

    @Override
    public final String toString() {
        return ProviderUtils.formatWithFloat("BaselineShift(multiplier=", this.multiplier, ")");
    }
}
