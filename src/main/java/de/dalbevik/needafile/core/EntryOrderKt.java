/*
 * Turns a Sorting bitmask into the comparator used to order file entries. Exactly one primary key
 * is chosen, by precedence: name, then size, then modification date, and otherwise a type key. The
 * key may be reversed for descending order. It is then chained after a comparator that separates
 * folders from files. The reversal happens before chaining, so descending order leaves folders
 * ahead of files.
 */
package de.dalbevik.needafile.core;

import java.util.Comparator;
import java.util.Locale;

import unnamed.ChainedComparator;
import unnamed.DefaultStringOrder;
import unnamed.StringUtils;

public final class EntryOrderKt {

    /**
     * Builds a [Comparator] for [FileEntry]s honoring the [Sorting] flags.
     * Directories always come before files.
     *
     * @param sorting bitmask of [Sorting] flags
     * @return a Comparator that orders entries according to the given flags
     */
    public static final Comparator<FileEntry> entryOrder(final int sorting) {
        Comparator<FileEntry> comparator;
        // Flags are tested in order, so if BY_NAME and BY_SIZE are both set, name wins and the
        // size flag is ignored.
        if ((sorting & Sorting.BY_NAME) != 0) {
            // NUMBERS_BY_VALUE makes names compare by numeric runs, so "file2" sorts before "file10".
            final Comparator<String> nameOrder = ((sorting & Sorting.NUMBERS_BY_VALUE) != 0) ? NaturalOrder.INSTANCE : DefaultStringOrder.INSTANCE;
            comparator = new Comparator<FileEntry>() {
                @Override
                public int compare(FileEntry fileEntry, FileEntry fileEntry2) {
                    // Each name goes through PathsKt.withoutAccents and is lowercased with
                    // Locale.ROOT, so case never changes the order and no locale-specific case
                    // rules apply.
                    final String name = PathsKt.withoutAccents(fileEntry.getName()).toLowerCase(Locale.ROOT);
                    final String name2 = PathsKt.withoutAccents(fileEntry2.getName()).toLowerCase(Locale.ROOT);
                    return nameOrder.compare(name, name2);
                }
            };
        } else if ((sorting & Sorting.BY_SIZE) != 0) {
            comparator = new Comparator<FileEntry>() {
                @Override
                public int compare(FileEntry fileEntry, FileEntry fileEntry2) {
                    // Long.compare avoids the overflow that subtracting two large sizes could
                    // cause.
                    return Long.compare(fileEntry.getSize(), fileEntry2.getSize());
                }
            };
        } else if ((sorting & Sorting.BY_DATE) != 0) {
            comparator = new Comparator<FileEntry>() {
                @Override
                public int compare(FileEntry fileEntry, FileEntry fileEntry2) {
                    return Long.compare(fileEntry.getModified(), fileEntry2.getModified());
                }
            };
        } else {
            // directories by name, files by extension
            comparator = new Comparator<FileEntry>() {
                @Override
                public int compare(FileEntry fileEntry, FileEntry fileEntry2) {
                    // Directories key on their whole name and files on the text after the last
                    // '.', so "a.tar.gz" keys as "gz". Entries with equal keys compare as 0 and
                    // keep whatever order the sort leaves them in.
                    final String type = (fileEntry.isDirectory() ? fileEntry.getName() : StringUtils.substringAfterLast(fileEntry.getName(), '.', "")).toLowerCase(Locale.ROOT);
                    final String type2 = (fileEntry2.isDirectory() ? fileEntry2.getName() : StringUtils.substringAfterLast(fileEntry2.getName(), '.', "")).toLowerCase(Locale.ROOT);
                    return type.compareTo(type2);
                }
            };
        }
        // Reversing here affects only the chosen key, not the folder test added below.
        if (Sorting.INSTANCE.isDescending(sorting)) {
            comparator = comparator.reversed();
        }
        final Comparator<FileEntry> foldersFirst = new Comparator<FileEntry>() {
            @Override
            public int compare(FileEntry fileEntry, FileEntry fileEntry2) {
                // false sorts before true, and a directory gives !isDirectory() == false, so
                // directories come ahead of files.
                return Boolean.valueOf(!fileEntry.isDirectory()).compareTo(!fileEntry2.isDirectory());
            }
        };
        // foldersFirst is passed as the first comparator and the key-based one as the second.
        return new ChainedComparator(foldersFirst, comparator);
    }
}
