/*
 * Immutable four-sided padding in floats, with readable text, a hash and equality over all four
 * sides.
 */
package unnamed;

public final class ResolvedPaddingValues {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ResolvedPaddingValues(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        // startToString returns a builder that already holds left and top; right and bottom are
        // appended to it.
        return DataClassHelpers.startToString("ResolvedPaddingValues(left=", left, ", top=", top, ", right=")
                .append(right).append(", bottom=").append(bottom).append(")").toString();
    }

    @Override
    public int hashCode() {
        int hash = Float.hashCode(left) * 31;
        // The hash starts from left's hash times 31, folds in top and then right through hashStep
        // with factor 31, and adds bottom's hash last with no further multiply.
        hash = DataClassHelpers.hashStep(hash, 31, top);
        hash = DataClassHelpers.hashStep(hash, 31, right);
        hash += Float.hashCode(bottom);
        return hash;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof ResolvedPaddingValues)) return false;
        var otherResolvedValue = (ResolvedPaddingValues) otherObject;
        // Float.compare counts NaN sides as equal and keeps 0.0f apart from -0.0f, which matches
        // the Float.hashCode used in hashCode.
        if (Float.compare(left, otherResolvedValue.left) != 0) return false;
        if (Float.compare(top, otherResolvedValue.top) != 0) return false;
        if (Float.compare(right, otherResolvedValue.right) != 0) return false;
        return(Float.compare(bottom, otherResolvedValue.bottom) == 0);
    }
}
