/*
 * Pairs a list of card groups with a set of names, both fixed at construction and handed back by
 * the getters as the same references.
 */
package de.dalbevik.needafile.files;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Set;

import kotlin.Pair;

/** The folder entries of a folder together with the set of names in it. */
final class FolderContent {
    private final @NonNull List<Pair<String, String>> folders;
    private final @NonNull Set<String> names;

    /**
     * Keeps the references it is passed without copying them, so later changes to those
     * collections show through the getters.
     */
    public FolderContent( @NonNull List<Pair<String, String>> folders, @NonNull Set<String> names ) {
        this.folders = folders;
        this.names = names;
    }

    public final @NonNull List<Pair<String, String>> getFolders() {
        return folders;
    }

    public final @NonNull Set<String> getNames() {
        return names;
    }
}
