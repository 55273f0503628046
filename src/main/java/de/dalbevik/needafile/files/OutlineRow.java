/*
 * Models the rows of an expandable folder outline as two row kinds behind one key method. Entry
 * rows wrap a FileEntry with its depth and open state, and note rows sit under a folder. Entry
 * keys come from the path and note keys from the parent path with a "note:" prefix. A note
 * therefore gets a key separate from the entry row of its own folder.
 */
package de.dalbevik.needafile.files;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.dalbevik.needafile.core.FileEntry;

import unnamed.ComposerErrors;
import unnamed.DefaultConstructorMarker;

/**
 * One line of an open outline: either an entry or a note below a folder.
 * `getDepth` is the nesting depth.
 */
public interface OutlineRow {

    /** The key a row carries; an entry's is its own path. */
    @NonNull
    String getKey();

    /** An entry line. */
    final class Entry implements OutlineRow {
        /**
         * Takes over FileEntry's value, since this row holds a FileEntry.
         */
        public static final int $stable = FileEntry.$stable;

        @Override
        @NonNull
        public String getKey() {
            // Read from the entry on every call, so the key always follows the entry's path.
            return entry.getPath();
        }

        /** The line's entry. */
        public final @NonNull FileEntry getEntry() {
            return entry;
        }

        /** True while this entry's folder is open. */
        public final boolean isOpen() {
            return isOpen;
        }

        /** The nesting depth. */
        public final int getDepth() {
            return depth;
        }

        public Entry( @NonNull FileEntry entry, int depth, boolean isOpen ) {
            this.entry = entry;
            this.depth = depth;
            this.isOpen = isOpen;
        }

        private final @NonNull FileEntry entry;

        private final int depth;

        private final boolean isOpen;
    }

    /** A note on the line: loading, empty or an error. */
    final class Note implements OutlineRow {
        public static final int $stable = 0;

        /** The folder path the note belongs to. */
        public final @NonNull String getParent() {
            return parent;
        }

        public final @NonNull NoteKind getKind() {
            return kind;
        }

        /** The note's text, or null. */
        public final @Nullable String getText() {
            return text;
        }

        /** The nesting depth. */
        public final int getDepth() {
            return depth;
        }

        public Note( @NonNull String parent, int depth, @NonNull NoteKind kind, @Nullable String text ) {
            this.parent = parent;
            this.depth = depth;
            this.kind = kind;
            this.text = text;
        }

        /** The text is null when bit 8 of `mask` is set. */
        public Note( String parent, int depth, NoteKind kind, String text, int mask, DefaultConstructorMarker marker ) {
            // Any mask with the 8 bit set drops the text, e.g. mask 8 gives a null text even if
            // one was passed; mask 0 keeps it.
            this( parent, depth, kind, ( mask & 8 ) != 0 ? null : text );
        }

        @Override
        @NonNull
        public String getKey() {
            // The key depends only on the parent path, so two notes under the same folder get the
            // same key.
            return ComposerErrors.concat( "note:", parent );
        }

        private final @NonNull String parent;

        private final int depth;

        private final @NonNull NoteKind kind;

        private final @Nullable String text;
    }
}
