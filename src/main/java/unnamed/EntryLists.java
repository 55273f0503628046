/*
 * Builds an EntryList straight over the given enum array, reusing EnumEntryList's index-based get
 * and size and adding only the EntryList type.
 */
package unnamed;

/** Stands for kotlin.enums.EnumEntriesKt.enumEntries, typed as {@link EntryList}. */
public final class EntryLists {
    private EntryLists() {
    }

    public static <E extends Enum<E>> EntryList<E> of(E[] entries) {
        return new Entries<>(entries);
    }

    private static final class Entries<E extends Enum<E>> extends EnumEntryList<E> implements EntryList<E> {
        /**
         * The array reference is kept as passed, so the list reads it directly.
         */
        Entries(E[] entries) {
            super(entries);
        }
    }
}
