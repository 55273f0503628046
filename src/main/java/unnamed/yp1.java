package unnamed;

/** Stands for kotlin.enums.EnumEntriesKt under the second obfuscated build's name: q = enumEntries. */
public final class yp1 {
    private yp1() {
    }

    public static <E extends Enum<E>> xp1<E> q(E[] entries) {
        return new Entries<>(entries);
    }

    private static final class Entries<E extends Enum<E>> extends EnumEntryList<E> implements xp1<E> {
        Entries(E[] entries) {
            super(entries);
        }
    }
}
