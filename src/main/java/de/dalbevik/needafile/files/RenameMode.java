/*
 * Lists the three bulk-rename modes, each carrying a string resource id for its label. getEntries
 * returns entries built once from values(), in declaration order.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.needafile.R;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

/** How a bulk rename composes each name. */
enum RenameMode {
    ADD(R.string.rename_mode_add),
    REPLACE(R.string.rename_mode_replace),
    TEMPLATE(R.string.rename_mode_template);

    private static final EnumEntries<RenameMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * A resource id, not display text.
     */
    private final int label;

    RenameMode(int label) {
        this.label = label;
    }

    public static EnumEntries<RenameMode> getEntries() {
        return $ENTRIES;
    }

    public final int getLabel() {
        return this.label;
    }
}
