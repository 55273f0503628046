/*
 * Each iterator() call asks the factory for a new source iterator and wraps it, so every traversal
 * starts again at index 0.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

/** Stands for kotlin.collections.IndexingIterable, the result of withIndex(). */
public final class IndexedIterable implements Iterable<Object> {
    private final Function0<? extends Iterator<?>> iteratorFactory;

    public IndexedIterable(Function0<? extends Iterator<?>> iteratorFactory, byte kind) {
        this.iteratorFactory = iteratorFactory;
    }

    @Override
    public Iterator<Object> iterator() {
        // A new IndexingIterator is made on each call, so two traversals in progress keep separate
        // indices.
        return new IndexingIterator(iteratorFactory.invoke());
    }
}
