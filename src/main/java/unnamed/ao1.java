package unnamed;

/** kotlin.enums.EnumEntriesKt under build B's name. */
public final class ao1 {
    private ao1() {
    }

    /** enumEntries(values()), typed as {@link zn1}. */
    public static <E extends Enum<E>> zn1<E> u(E[] entries) {
        return new Entries<>(entries);
    }

    private static final class Entries<E extends Enum<E>> extends EnumEntryList<E> implements zn1<E> {
        Entries(E[] entries) {
            super(entries);
        }
    }
}
