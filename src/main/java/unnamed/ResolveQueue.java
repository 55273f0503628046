package unnamed;

import kotlin.collections.ArrayDeque;

/** Stands for kotlin.collections.ArrayDeque as ServerDiscovery's queue of resolve requests. */
public final class ResolveQueue {
    private final ArrayDeque<Object> deque = new ArrayDeque<>();

    public void addLast(Object element) {
        deque.addLast(element);
    }

    public Object removeFirstOrNull() {
        return deque.removeFirstOrNull();
    }
}
