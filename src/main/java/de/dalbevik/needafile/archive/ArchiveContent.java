/*
 * Models an archive read result as one of three final cases: Entries wraps FileEntry items, Hidden
 * holds an isWrong flag, and Failed holds a message. Sealed without a permits clause, it admits
 * only these nested classes, so a switch over them can be exhaustive.
 */
package de.dalbevik.needafile.archive;

import de.dalbevik.needafile.core.FileEntry;

import java.util.List;

sealed interface ArchiveContent {
    final class Entries implements ArchiveContent {
        private final List<FileEntry> items;

        public Entries(List<FileEntry> items) {
            this.items = items;
        }

        public final List<FileEntry> getItems() {
            return items;
        }
    }

    final class Hidden implements ArchiveContent {
        private final boolean isWrong;

        public Hidden(boolean isWrong) {
            this.isWrong = isWrong;
        }

        public final boolean isWrong() {
            return isWrong;
        }
    }

    final class Failed implements ArchiveContent {
        private final String message;

        public Failed(String message) {
            this.message = message;
        }

        public final String getMessage() {
            return message;
        }
    }
}
