/*
 * Builds the texts shown for a selection of file entries: a comma-separated list of names, and a
 * summary made of a pluralized item count that is extended with the total byte size when that
 * total is meaningful. selectionSummary reads string resources through the passed ComposeScope, so
 * it must run inside composable code. selectionNames and selectionName are plain functions over
 * FileEntry.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.core.FileEntry;
import de.dalbevik.needafile.core.FormatsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ComposeScope;
import unnamed.GroupComposer;
import unnamed.KeyedLambda;
import unnamed.StringResources;

public final class SelectionSummaryKt {
    /** Most entry names that selectionNames lists. */
    private static final int MAX_NAMES = 20;

    public static final CharSequence selectionName(FileEntry it) {
        it.getClass();
        return it.getName();
    }

    /**
     * The names of the first [MAX_NAMES] entries, comma-separated.
     */
    public static final String selectionNames(List<FileEntry> entries) {
        entries.getClass();
        // Only the first MAX_NAMES entries are joined with ", ", so a selection of 500 entries
        // yields 20 names.
        List head = CollectionUtils.takeFirst(entries, MAX_NAMES);
        return CollectionUtils.joinToString(head, ", ", null, null, new KeyedLambda((byte) 24), 30);
    }

    public static final String selectionSummary(List<FileEntry> entries, ComposeScope $composer, int $changed) {
        entries.getClass();
        // The count string is built first because every branch returns it, either alone or inside
        // count_and_size.
        String items = StringResources.pluralString(R.plurals.items, entries.size(), new Object[]{Integer.valueOf(entries.size())}, $composer);
        List allFiles = new ArrayList();
        for (Object element : entries) {
            FileEntry it = (FileEntry) element;
            if (!it.isDirectory()) {
                allFiles.add(element);
            }
        }
        // The size is only added when every entry is a file. An empty selection, or one holding
        // any directory, leaves allFiles empty or shorter than entries, so only the count is
        // returned.
        if (allFiles.isEmpty() || allFiles.size() != entries.size()) {
            GroupComposer composer = (GroupComposer) $composer;
            // Every branch opens and closes exactly one group on the composer before returning,
            // which keeps the group calls balanced.
            composer.startGroup(-560711399);
            composer.endGroup(false);
            return items;
        }
        // A single file with a negative size stops the scan and disables the total, so the count
        // is returned alone.
        boolean anyNegative = false;
        if (!allFiles.isEmpty()) {
            Iterator<Object> iterator = allFiles.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                FileEntry file = (FileEntry) iterator.next();
                if (file.getSize() < 0) {
                    anyNegative = true;
                    break;
                }
            }
        }
        GroupComposer composer = (GroupComposer) $composer;
        if (!anyNegative) {
            composer.startGroup(-560814102);
            int countAndSize = R.string.count_and_size;
            // Example: files of 100, 200 and 300 bytes sum to 600, and count_and_size is filled
            // with the three-item count and formatSize(600).
            long total = 0;
            for (Object element : allFiles) {
                FileEntry file = (FileEntry) element;
                total += file.getSize();
            }
            String summary = StringResources.formatString(countAndSize, new Object[]{items, FormatsKt.formatSize(total)}, composer);
            composer.endGroup(false);
            return summary;
        }
        composer.startGroup(-560711399);
        composer.endGroup(false);
        return items;
    }
}
