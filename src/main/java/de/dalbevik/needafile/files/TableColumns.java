/*
 * Holds the two widths used to lay out the size and date columns of the table view, as floats read
 * back through getters.
 */
package de.dalbevik.needafile.files;

import unnamed.ConstructorMarker;

/** Widths of the size and date columns of the table view. */
final class TableColumns {
    private final float size;
    private final float date;

    private TableColumns(float size, float date) {
        this.size = size;
        this.date = date;
    }

    /**
     * The marker argument is ignored; this constructor only forwards both widths to the private
     * one.
     */
    public TableColumns(float size, float date, ConstructorMarker marker) {
        this(size, date);
    }

    public final float getDate_D9Ej5fM() {
        return this.date;
    }

    public final float getSize_D9Ej5fM() {
        return this.size;
    }
}
