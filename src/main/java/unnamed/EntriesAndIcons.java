/*
 * Wraps an enum's values in Kotlin's EnumEntries and exposes them as a read-only EntryList whose
 * get and size pass through to that list; it also holds a static slot for a cached skip icon.
 */
package unnamed;

import java.util.AbstractList;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Stands for kotlin.enums.EnumEntriesKt: entriesOf hands on to enumEntries. */
public final class EntriesAndIcons {
    /** The cache of the skip icon that TransferConflictPromptKt builds (Material's Outlined.SkipNext). */
    public static androidx.compose.ui.graphics.vector.ImageVector skipNextIcon;

    private EntriesAndIcons() {
    }

    public static <E extends Enum<E>> EntryList<E> entriesOf(E[] values) {
        EnumEntries<E> entries = EnumEntriesKt.enumEntries(values);
        return new Entries<>(entries);
    }

    /**
     * Entries adds no state of its own; as an AbstractList without set or add, any change throws
     * UnsupportedOperationException.
     */
    private static final class Entries<E extends Enum<E>> extends AbstractList<E> implements EntryList<E> {
        private final EnumEntries<E> entries;

        Entries(EnumEntries<E> entries) {
            this.entries = entries;
        }

        @Override
        public E get(int index) {
            // An index outside 0 until size throws from the underlying entries list.
            return entries.get(index);
        }

        @Override
        public int size() {
            return entries.size();
        }
    }
}
