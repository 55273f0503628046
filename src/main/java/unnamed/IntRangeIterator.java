/*
 * Walks an integer progression from first to last by step, yielding each value once, either as an
 * int or as a boxed Integer.
 */
package unnamed;

import java.util.Iterator;

public final class IntRangeIterator implements Iterator, ReadOnlyMarker {
    public final int step;
    public final int end;
    public boolean hasRemaining;
    public int current;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean remaining = false;
        // Positive steps need first <= last and other steps need first >= last; otherwise the
        // iterator starts empty and current is parked on last.
        if (step > 0 ? first <= last : first >= last) {
            remaining = true;
        }
        this.hasRemaining = remaining;
        this.current = !remaining ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final Object next() {
        return Integer.valueOf(this.nextInt());
    }

    public final int nextInt() {
        int value = this.current;
        // The end is detected by equality, so last must be reachable from first in whole steps.
        // For example, 1 to 7 with step 3 yields 1, 4, 7, and a further call reaches
        // noSuchElement.
        if (value == this.end) {
            if (this.hasRemaining) {
                this.hasRemaining = false;
                return value;
            }
            IteratorErrors.noSuchElement();
            return 0;
        }
        this.current = this.step + value;
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
