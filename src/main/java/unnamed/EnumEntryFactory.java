/*
 * of and entriesOf each build a fresh EnumEntryList over the array, so two calls on one array give
 * two separate lists reading the same elements.
 */
package unnamed;

/** kotlin.enums.EnumEntriesKt under the lowered code's name. */
public final class EnumEntryFactory {
    private EnumEntryFactory() {
    }

    public static <E extends Enum<E>> EnumEntryList<E> of(E[] entries) {
        return new EnumEntryList<>(entries);
    }

    public static <E extends Enum<E>> EnumEntryList<E> entriesOf(E[] entries) {
        return new EnumEntryList<>(entries);
    }
}
