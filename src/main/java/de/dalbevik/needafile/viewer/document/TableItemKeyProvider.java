/*
 * Turns a list index into an item key by passing the index and the item at that index to keyFn; an
 * index outside items fails at the lookup.
 */
package de.dalbevik.needafile.viewer.document;

import java.util.List;

import unnamed.BinaryFunction;
import unnamed.BodyBuilder;

public final class TableItemKeyProvider implements BodyBuilder {
    final BinaryFunction keyFn;
    final List items;

    public TableItemKeyProvider(BinaryFunction keyFn, List items) {
        this.keyFn = keyFn;
        this.items = items;
    }

    public final Object invoke(int index) {
        return this.keyFn.invoke(Integer.valueOf(index), this.items.get(index));
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }
}
