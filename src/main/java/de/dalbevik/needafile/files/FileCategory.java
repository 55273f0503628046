/*
 * Lists seven file categories, each paired with the string resource that names it.
 */
package de.dalbevik.needafile.files;

import androidx.annotation.StringRes;

import de.dalbevik.needafile.R;

import unnamed.EnumEntryFactory;
import unnamed.EnumEntryList;

/**
 * The categories files are sorted into, each with its label.
 */
public enum FileCategory {
    IMAGES(R.string.group_images),
    VIDEOS(R.string.group_videos),
    AUDIO(R.string.group_audio),
    DOCUMENTS(R.string.group_documents),
    ARCHIVES(R.string.group_archives),
    APPS(R.string.group_apps),
    OTHER(R.string.group_other);

    /**
     * Built from values(), so the entry list keeps declaration order, with IMAGES first and OTHER
     * last.
     */
    private static final EnumEntryList ENTRIES = EnumEntryFactory.entriesOf( values() );

    FileCategory( @StringRes int label ) { this.label = label; }

    public static EnumEntryList getEntries() { return ENTRIES; }

    public int getLabel() { return label; }

    private final int label;
}
