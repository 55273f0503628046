package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** kotlin.collections.AbstractIterator's way: advance() sets nextValue and state 1, or state 2 at the end. */
public abstract class BaseIterator implements Iterator {
    /** 0 not ready, 1 ready, 2 done. */
    public int state;
    public Object nextValue;

    public abstract void advance();

    @Override
    public boolean hasNext() {
        if (state == 0) {
            advance();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 0;
        return nextValue;
    }
}
