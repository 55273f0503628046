/*
 * Supplies a new iterator over the captured iterable each time it is invoked.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

/** The compiled lambda { source.iterator() } behind withIndex(). */
public final class IteratorSupplier implements Function0<Iterator<?>> {
    private final Iterable<?> source;
    private final byte kind;

    public IteratorSupplier(Iterable<?> source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Iterator<?> invoke() {
        // Because a new iterator is made on each call, each IndexedIterable traversal restarts
        // from the start of the source.
        return source.iterator();
    }
}
