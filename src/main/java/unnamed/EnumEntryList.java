package unnamed;

import java.util.AbstractList;

/** Stands for kotlin.enums.EnumEntriesList: the list behind {@link EnumEntries}, read from the enum's values(). */
public class EnumEntryList<E extends Enum<E>> extends AbstractList<E> implements EnumEntries<E>, ImmutableList<E>, Sized {
    private final E[] entries;

    public EnumEntryList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }

    @Override
    public int getSize() {
        return size();
    }
}
