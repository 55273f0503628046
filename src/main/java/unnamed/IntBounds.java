/*
 * An integer rectangle compared field by field.
 */
package unnamed;

/** Stands for androidx.window's Bounds: an integer rectangle with value equality. */
public final class IntBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof also returns false for null.
        if (!(other instanceof IntBounds)) return false;
        IntBounds o = (IntBounds) other;
        return left == o.left && top == o.top && right == o.right && bottom == o.bottom;
    }

    @Override
    public int hashCode() {
        // For example, left 1, top 2, right 3 and bottom 4 give ((1·31+2)·31+3)·31+4 = 31810.
        // Larger values wrap around in int arithmetic.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        // Those bounds print as "Bounds { [1,2,3,4] }".
        return "Bounds { [" + left + ',' + top + ',' + right + ',' + bottom + "] }";
    }
}
