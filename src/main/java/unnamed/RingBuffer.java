package unnamed;

/** A fixed-capacity ring of items: size of them from startIndex on, wrapping at capacity. */
public final class RingBuffer {
    public final Object[] items;
    public final int capacity;
    public int startIndex;
    public int size;

    public RingBuffer(int capacity) {
        this.items = new Object[capacity];
        this.capacity = capacity;
    }
}
