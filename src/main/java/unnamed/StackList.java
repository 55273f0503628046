package unnamed;

import java.util.ArrayList;

/** Stands for kotlin.collections.ArrayDeque as a stack: addLast pushes, removeLast pops. */
public final class StackList<E> extends ArrayList<E> {
    public void addLast(E element) {
        add(element);
    }

    public E removeLast() {
        return remove(size() - 1);
    }
}
