/*
 * The three kinds of note an outline row can show below a folder: loading, empty and error.
 */
package de.dalbevik.needafile.files;

import unnamed.EnumEntryFactory;
import unnamed.EnumEntryList;

/** What a note row says: loading, empty or an error. */
enum NoteKind {
    LOADING,
    EMPTY,
    ERROR;

    private static final EnumEntryList ENTRIES = EnumEntryFactory.entriesOf( values() );

    public static EnumEntryList getEntries() { return ENTRIES; }
}
