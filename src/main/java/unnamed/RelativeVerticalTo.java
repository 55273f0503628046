/*
 * Path segment holding one final vertical offset, compared and hashed by that value.
 */
package unnamed;

public final class RelativeVerticalTo extends PathSegment {
   public final float dy;

    public RelativeVerticalTo(float dy) {
        super(3);
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode so equal segments hash alike.
        return this == other || other instanceof RelativeVerticalTo && Float.compare(this.dy, ((RelativeVerticalTo)other).dy) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        return ProviderUtils.formatWithFloat("RelativeVerticalTo(dy=", this.dy, ")");
    }

}
