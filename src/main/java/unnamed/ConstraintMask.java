/*
 * Tests x and y against min and max through four 3-bit groups in flags. A group with no bits set
 * is skipped, and a set group passes only if it holds the bit for the actual comparison.
 */
package unnamed;

public final class ConstraintMask {
    public int x;
    public int y;
    public int min;
    public int max;
    public int flags;

    public final boolean isSatisfied() {
        int f = flags;
        if ((f & 7) != 0) {
            // 1 means greater, 2 equal and 4 less, so x 5 with min 5 gives 2, which must be set in
            // flags.
            int cmp = (x > min) ? 1 : (x == min) ? 2 : 4;
            if ((cmp & f) == 0) return false;
        }
        if ((f & 112) != 0) {
            int cmp = (x > max) ? 1 : (x == max) ? 2 : 4;
            if ((cmp << 4 & f) == 0) return false;
        }
        if ((f & 1792) != 0) {
            int cmp = (y > min) ? 1 : (y == min) ? 2 : 4;
            if ((cmp << 8 & f) == 0) return false;
        }
        if ((f & 28672) != 0) {
            int cmp = (y > max) ? 1 : (y == max) ? 2 : 4;
            if ((cmp << 12 & f) == 0) return false;
        }
        return true;
    }
}
