/*
 * Walks the integers from first toward last by step and returns last as the final value.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stands for kotlin.ranges.IntProgressionIterator. */
public final class ProgressionIterator implements Iterator<Integer> {
    private final int step;
    private final int finalElement;
    public boolean hasNextValue;
    private int next;

    public ProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        // An empty progression, such as first 5, last 1, step 1, starts with hasNextValue false
        // and next set to last.
        this.hasNextValue = step > 0 ? first <= last : first >= last;
        this.next = hasNextValue ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNextValue;
    }

    @Override
    public Integer next() {
        return nextInt();
    }

    public int nextInt() {
        int value = next;
        // For first 0, last 4, step 2, this yields 0, 2 and then 4. Reaching 4 clears
        // hasNextValue, and any further call throws NoSuchElementException.
        if (value == finalElement) {
            if (!hasNextValue) throw new NoSuchElementException();
            hasNextValue = false;
        } else {
            next += step;
        }
        return value;
    }
}
