package unnamed;

/** Stands for kotlin.enums.EnumEntries: the entries list of an enum. */
public interface EntryList<E extends Enum<E>> extends EnumEntries<E> {
}
