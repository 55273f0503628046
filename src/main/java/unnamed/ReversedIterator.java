package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

/** The iterator of a ReversedList: walks the list's own iterator backwards. */
public final class ReversedIterator<T> implements Iterator<T> {
    public final ListIterator<T> listIterator;

    public ReversedIterator(ListIterator<T> listIterator) {
        this.listIterator = listIterator;
    }

    @Override
    public boolean hasNext() {
        return listIterator.hasPrevious();
    }

    @Override
    public T next() {
        return listIterator.previous();
    }
}
