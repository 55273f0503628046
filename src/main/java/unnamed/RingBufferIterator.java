package unnamed;

/**
 * Iterator over a {@link RingBuffer}.
 */
public final class RingBufferIterator extends BaseIterator {
  public final RingBuffer buffer;
  public int index;
  public int remaining;

  public RingBufferIterator(RingBuffer buffer) {
    this.buffer = buffer;
    remaining = buffer.size;
    index = buffer.startIndex;
  }

  public @Override final void advance() {
    if (remaining == 0) {
      // no more elements
      state = 2;
      return;
    }
    Object value = buffer.items[index];
    nextValue = value;
    // a value is ready
    state = 1;
    // Wraps past the end of the array; remaining limits the walk to size items.
    index = (index + 1) % buffer.capacity;
    remaining--;
  }
}
