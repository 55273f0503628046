/*
 * Lists four status tones in a fixed declaration order, and getEntries returns one list built from
 * values() when the enum loads.
 */
package de.dalbevik.design.components;

import unnamed.EntryList;
import unnamed.EntryLists;

/**
 * Semantic status tones.
 */
public enum StatusTone {
    POSITIVE,
    ACCENT,
    NEUTRAL,
    ERROR,
    ;

    private static final EntryList $ENTRIES = EntryLists.of(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
