/*
 * Wraps a ListIterator and forwards every call to it unchanged, both reads and structural changes.
 * Positions, exceptions and modification rules are therefore those of the wrapped iterator.
 */
package unnamed;

import java.util.ListIterator;

/** The iterator of a snapshot state list (ObservableList) under the lowered code's name. */
public final class StateListIterator<E> implements ListIterator<E> {
    private final ListIterator<E> real;

    /**
     * Package-private, so only code in this package can wrap an iterator.
     */
    StateListIterator(ListIterator<E> real) {
        this.real = real;
    }

    @Override public boolean hasNext() { return real.hasNext(); }
    @Override public E next() { return real.next(); }
    @Override public boolean hasPrevious() { return real.hasPrevious(); }
    @Override public E previous() { return real.previous(); }
    @Override public int nextIndex() { return real.nextIndex(); }
    @Override public int previousIndex() { return real.previousIndex(); }
    @Override public void remove() { real.remove(); }
    @Override public void set(E e) { real.set(e); }
    @Override public void add(E e) { real.add(e); }
}
