/*
 * Lists the crop aspect choices, each holding a width-to-height pair x:y, with an entry list built
 * once from values().
 */
package de.dalbevik.needafile.viewer.image.edit;

import unnamed.EnumEntryList;
import unnamed.EnumEntriesFactory;

public enum CropAspect {
    /**
     * FREE and ORIGINAL both carry 0:0, so the pair alone can neither tell them apart nor give a
     * ratio for either.
     */
    FREE(0, 0),
    ORIGINAL(0, 0),
    SQUARE(1, 1),
    FOUR_THREE(4, 3),
    SIXTEEN_NINE(16, 9);

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.entriesOf(values());
    private final int x;
    private final int y;

    private CropAspect(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }
}
