/*
 * Immutable path segment holding two points, (x1, y1) and (x2, y2), with value equality, hashing
 * and a readable string form.
 */
package unnamed;

public final class ReflectiveCurveTo extends PathSegment {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurveTo(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReflectiveCurveTo)) return false;
        ReflectiveCurveTo other = (ReflectiveCurveTo) o;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as different from
        // -0.0f, which keeps equals consistent with the Float.hashCode values used below.
        if (Float.compare(this.x1, other.x1) != 0) return false;
        if (Float.compare(this.y1, other.y1) != 0) return false;
        if (Float.compare(this.x2, other.x2) != 0) return false;
        return Float.compare(this.y2, other.y2) == 0;
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.x1);
        hash = ObjectHelpers.hashStep(hash * 31, 31, this.y1);
        hash = ObjectHelpers.hashStep(hash, 31, this.x2);
        // All four coordinates feed the hash, matching the four checks in equals.
        return Float.hashCode(this.y2) + hash;
    }

    @Override
    public final String toString() {
        return ObjectHelpers.startBuilder("ReflectiveCurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=")
                .append(this.x2).append(", y2=").append(this.y2).append(")").toString();
    }
}
