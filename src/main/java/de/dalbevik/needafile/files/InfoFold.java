/*
 * Two folding states for the info card, DETAILS and MORE, with an entry list in that order.
 */
package de.dalbevik.needafile.files;

import unnamed.EnumEntryFactory;
import unnamed.EnumEntryList;

/**
 * The folding state of the info card: the details, or more.
 */
public enum InfoFold {
    DETAILS,
    MORE;

    private static final EnumEntryList ENTRIES = EnumEntryFactory.entriesOf( values() );

    public static EnumEntryList getEntries() { return ENTRIES; }
}
