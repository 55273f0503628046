/*
 * Defines file-size buckets, each pairing a byte threshold with a label resource. The thresholds
 * fall in declaration order, so values() and getEntries() run from HUGE down to EMPTY.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.needafile.R;

import unnamed.EntryList;
import unnamed.EntryLists;

/**
 * File-size buckets for grouping, largest first.
 */
enum SizeGroup {
    HUGE(1_000_000_000L, R.string.group_size_huge),
    LARGE(100_000_000L, R.string.group_size_large),
    MEDIUM(1_000_000L, R.string.group_size_medium),
    SMALL(0L, R.string.group_size_small),
    /**
     * Long.MIN_VALUE lies below every possible long size, so EMPTY sits under every other
     * threshold, negative sizes included.
     */
    EMPTY(Long.MIN_VALUE, R.string.group_size_empty);

    private static final EntryList $ENTRIES = EntryLists.of(values());

    /** Lower bound in bytes; entries are ordered largest first. */
    private final long above;
    private final int label;

    SizeGroup(long above, int label) {
        this.above = above;
        this.label = label;
    }

    public static EntryList getEntries() {
        return $ENTRIES;
    }

    public final long getAbove() {
        return this.above;
    }

    public final int getLabel() {
        return this.label;
    }
}
