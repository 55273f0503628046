/*
 * Lists the three kinds of viewer and caches their values once as an entries list.
 */
package de.dalbevik.needafile.viewer;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum ViewerKind {
    IMAGE,
    DOCUMENT,
    TEXT;

    private static final EnumEntries entries = EnumEntriesKt.entriesOf(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
