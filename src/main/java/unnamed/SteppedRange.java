/*
 * An IntSpan that can be iterated: each iterator() call creates a fresh ProgressionIterator over
 * first, last and step.
 */
package unnamed;

import java.util.Iterator;

/** Stands for kotlin.ranges.IntProgression made by step(). */
public final class SteppedRange extends IntSpan implements Iterable<Integer> {
    public SteppedRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public Iterator<Integer> iterator() {
        return new ProgressionIterator(first, last, step);
    }
}
