/*
 * Names six kinds of storage location a folder can be in: phone, SD card, root, server, archive
 * and vault.
 */
package de.dalbevik.needafile.files;

import unnamed.EnumEntryFactory;
import unnamed.EnumEntryList;

/**
 * Which kind of storage a folder is in.
 */
public enum LocationKind {
    PHONE,
    SD_CARD,
    ROOT,
    SERVER,
    ARCHIVE,
    VAULT;

    private static final EnumEntryList ENTRIES = EnumEntryFactory.entriesOf( values() );

    public static EnumEntryList getEntries() { return ENTRIES; }
}
