package unnamed;

/** Stands for kotlin.enums.EnumEntriesKt. */
public final class EnumEntriesFactory {
    private EnumEntriesFactory() {
    }

    public static <E> EnumEntries<E> createEntries(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
