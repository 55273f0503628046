/*
 * Iterates a list back to front: iterator opens a ListIterator at size, just past the last
 * element, and ReversedIterator steps it backwards with previous.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/** kotlin.collections.ReversedListReadOnly (List.asReversed) as the lowered code walks it. */
public final class ReversedList<T> implements Iterable<T> {
    private final List<T> delegate;

    public ReversedList(List<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Iterator<T> iterator() {
        return new ReversedIterator<>(delegate.listIterator(delegate.size()));
    }
}
