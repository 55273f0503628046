/*
 * Pairs each element of the wrapped iterator with a running counter that starts at 0.
 */
package unnamed;

import java.util.Iterator;

/** Stands for kotlin.collections.IndexingIterator: yields IndexedItem values. */
public final class IndexingIterator implements Iterator<Object> {
    public final Iterator<?> source;
    private int index;

    public IndexingIterator(Iterator<?> source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        // The index++ is evaluated before source.next(). If the source throws, the counter has
        // still advanced. remove() keeps Iterator's default, which throws.
        return new IndexedItem(index++, source.next());
    }
}
