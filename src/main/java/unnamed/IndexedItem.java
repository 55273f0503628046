/*
 * Holds one element together with its zero-based position, as IndexingIterator.next builds it.
 */
package unnamed;

/** Stands for kotlin.collections.IndexedValue. */
public final class IndexedItem {
    public final int index;
    public final Object value;

    public IndexedItem(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
