/*
 * Both factories wrap the given array in an EnumEntryList, so enumEntries and entriesOf return
 * lists that behave the same.
 */
package unnamed;

/** Stands for kotlin.enums.EnumEntriesKt. */
public final class EnumEntriesKt {
    private EnumEntriesKt() {
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return new EnumEntryList<>(entries);
    }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] entries) {
        return new EnumEntryList<>(entries);
    }
}
