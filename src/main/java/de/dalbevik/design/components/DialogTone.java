/*
 * Lists three dialog tones; getEntries returns one list built from values() when the class loads.
 */
package de.dalbevik.design.components;

import unnamed.EnumEntryFactory;
import unnamed.EnumEntryList;

public enum DialogTone {
    ACCENT,
    DESTRUCTIVE,
    QUIET;

    private static final EnumEntryList $ENTRIES = EnumEntryFactory.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
