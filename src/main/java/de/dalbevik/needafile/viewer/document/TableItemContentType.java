/*
 * Gives every body row a null content type, so all rows count as one kind; the items.get call only
 * checks the index.
 */
package de.dalbevik.needafile.viewer.document;

import java.util.List;

import unnamed.BodyBuilder;

public final class TableItemContentType implements BodyBuilder {
    final List items;

    public TableItemContentType(List list) {
        this.items = list;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }

    public final Object invoke(int it) {
        this.items.get(it);
        return null;
    }
}
