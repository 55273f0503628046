/*
 * Base iterator over a slice of an object array. Kind 1 starts on the set node's empty buffer,
 * other kinds on the map node's, and reset repoints it. hasNext holds while position is below size
 * for every kind, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator, MappedMarker {
    public final byte kind;
    public Object[] elements;
    public int position;
    public int size;

    public ReadOnlyIterator(byte b) {
        this.kind = b;
        switch (b) {
            case 1:
                this.elements = SetTrieNode.EMPTY.buffer;
                break;
            default:
                this.elements = MapTrieNode.EMPTY.buffer;
                break;
        }
    }

    /**
     * Takes size before position, the reverse of the field order; no bounds are checked against
     * elements.
     */
    public void reset(int size, int position, Object[] elements) {
        this.elements = elements;
        this.size = size;
        this.position = position;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
            default:
                return this.position < this.size;
            case 1:
                break;
        }
        return this.position < this.size;
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
