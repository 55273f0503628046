package unnamed;

import java.util.Iterator;

import kotlin.collections.IndexedValue;

/** kotlin's IndexingIterator (withIndex): each element comes with its index. */
public final class IteratorWrapper {
    public final Iterator source;
    private int index;

    public IteratorWrapper(Iterator source) {
        this.source = source;
    }

    public IndexedValue next() {
        return new IndexedValue(index++, source.next());
    }
}
