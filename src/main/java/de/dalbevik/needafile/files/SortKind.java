/*
 * Holds one sort option as an immutable triple of a flag, a label resource id and a vector icon,
 * read back through getters.
 */
package de.dalbevik.needafile.files;

import androidx.compose.ui.graphics.vector.ImageVector;

/** A sort option: its flag, label resource and icon. */
final class SortKind {
    private final int flag;
    private final int label;
    private final ImageVector icon;

    public SortKind(int flag, int label, ImageVector icon) {
        // A null icon throws NullPointerException here, so getIcon never returns null.
        icon.getClass();
        this.flag = flag;
        this.label = label;
        this.icon = icon;
    }

    public final int getFlag() {
        return this.flag;
    }

    public final ImageVector getIcon() {
        return this.icon;
    }

    public final int getLabel() {
        return this.label;
    }
}
