/*
 * Names the two editor modes, crop and draw, with an entry list built once from values().
 */
package de.dalbevik.needafile.viewer.image.edit;

import unnamed.EnumEntryList;
import unnamed.EnumEntriesFactory;

public enum EditorTool {
    CROP,
    DRAW;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
