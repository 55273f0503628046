/*
 * Walks a stepped range and exposes hasNext as a mutable field.
 */
package unnamed;

import java.util.NoSuchElementException;

/** kotlin.ranges.IntProgressionIterator(first, last, step) with hasNext as a field, as the lowered code reads it. */
public final class IntStepIterator {
    private final int step;
    private final int finalElement;
    public boolean hasNext;
    private int next;

    public IntStepIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        // An empty range, such as first 5, last 3 and step 1, starts with hasNext false.
        this.hasNext = step > 0 ? first <= last : first >= last;
        // In that empty case next holds last, so the first next() call reaches finalElement and
        // throws.
        this.next = hasNext ? first : last;
    }

    public Object next() {
        int value = next;
        // Iteration ends only on an exact hit of finalElement. For example, 0..2 with step 1
        // yields 0, 1 and 2, and a further call throws NoSuchElementException.
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
