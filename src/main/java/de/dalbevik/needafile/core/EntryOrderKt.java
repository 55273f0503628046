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
     * @param i bitmask of [Sorting] flags
     * @return a Comparator that orders entries according to the given flags
     */
    public static final Comparator<FileEntry> entryOrder(final int i) {
        Comparator<FileEntry> comparator;
        // The primary key checks run in this order: name, then size, then modified time, then
        // type. When several flags are set, the earlier one wins.
        if ((i & 1) != 0) {
            // Flag 0x8000 makes names compare by numeric runs, so "file2" sorts before "file10".
            final Comparator<String> comparator2 = ((i & 0x8000) != 0) ? NaturalOrder.INSTANCE : DefaultStringOrder.INSTANCE;
            comparator = new Comparator<FileEntry>() {
                @Override
                public int compare(FileEntry fileEntry, FileEntry fileEntry2) {
                    final Comparator<String> comparator3 = comparator2;
                    // Accents are stripped and the text lowercased in the root locale, so "Éclair"
                    // and "eclair" compare equal and the result does not depend on the device
                    // language.
                    final String lowerCase = PathsKt.withoutAccents(fileEntry.getName()).toLowerCase(Locale.ROOT);
                    final String lowerCase2 = PathsKt.withoutAccents(fileEntry2.getName()).toLowerCase(Locale.ROOT);
                    return comparator3.compare(lowerCase, lowerCase2);
                }
            };
        } else if ((i & 4) != 0) {
            comparator = new Comparator<FileEntry>() {
                @Override
                public int compare(FileEntry fileEntry, FileEntry fileEntry2) {
                    final Comparable<Long> longProgression = fileEntry.getSize();
                    final Long value = Long.valueOf(fileEntry2.getSize());
                    return longProgression.compareTo(value);
                }
            };
        } else if ((i & 2) != 0) {
            comparator = new Comparator<FileEntry>() {
                @Override
                public int compare(FileEntry fileEntry, FileEntry fileEntry2) {
                    final Comparable<Long> longProgression = fileEntry.getModified();
                    final Long value = Long.valueOf(fileEntry2.getModified());
                    return longProgression.compareTo(value);
                }
            };
        } else {
            // directories by name, files by extension
            comparator = new Comparator<FileEntry>() {
                @Override
                public int compare(FileEntry fileEntry, FileEntry fileEntry2) {
                    final String lowerCase = (fileEntry.isDirectory() ? fileEntry.getName() : StringUtils.substringAfterLast(fileEntry.getName(), '.', "")).toLowerCase(Locale.ROOT);
                    final String lowerCase2 = (fileEntry2.isDirectory() ? fileEntry2.getName() : StringUtils.substringAfterLast(fileEntry2.getName(), '.', "")).toLowerCase(Locale.ROOT);
                    return lowerCase.compareTo(lowerCase2);
                }
            };
        }
        // Only the primary key is reversed; the directory-first rule below stays in force when
        // sorting descending.
        if (Sorting.INSTANCE.isDescending(i)) {
            comparator = comparator.reversed();
        }
        final Comparator<FileEntry> comparator6 = new Comparator<FileEntry>() {
            @Override
            public int compare(FileEntry fileEntry, FileEntry fileEntry2) {
                // false sorts before true, so directories, whose value is false, come first.
                return Boolean.valueOf(!fileEntry.isDirectory()).compareTo(!fileEntry2.isDirectory());
            }
        };
        return new ChainedComparator(comparator6, comparator);
    }
}
