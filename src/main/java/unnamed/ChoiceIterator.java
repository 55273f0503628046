package unnamed;

import java.util.Iterator;

/** kotlin.collections.IndexingIterator under the lowered code's name: each item with its index. */
public final class ChoiceIterator implements Iterator<IndexedValue> {
    public final Iterator<?> iterator;
    private int index;

    public ChoiceIterator(Iterator<?> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public IndexedValue next() {
        return new IndexedValue(index++, iterator.next());
    }
}
