package unnamed;

/** Stands for kotlin.enums.EnumEntriesKt: an enum's values as an immutable list. */
public final class EnumEntriesKt {
    private EnumEntriesKt() {
    }

    public static <E> EnumEntries<E> enumEntries(E[] values) {
        return new Entries<>(values);
    }

    private static final class Entries<E> extends java.util.AbstractList<E> implements EnumEntries<E> {
        private final E[] values;

        Entries(E[] values) {
            this.values = values;
        }

        @Override
        public E get(int index) {
            return values[index];
        }

        @Override
        public int size() {
            return values.length;
        }
    }
}
