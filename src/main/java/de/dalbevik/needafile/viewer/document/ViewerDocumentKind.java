/*
 * Lists the document formats the viewer distinguishes; ENTRIES is built once from values() and
 * keeps declaration order.
 */
package de.dalbevik.needafile.viewer.document;

import unnamed.EnumEntriesKt;
import unnamed.EnumEntries;

public enum ViewerDocumentKind {
    PDF,
    DOCX,
    ODT,
    HTML,
    MARKDOWN,
    CSV,
    XLSX,
    ODS,
    TEXT;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

}
