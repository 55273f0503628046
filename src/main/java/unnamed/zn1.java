package unnamed;

/** A name of kotlin.enums.EnumEntries (build B); EnumEntryList is every one. */
public interface zn1<E extends Enum<E>> extends EnumEntries<E> {
}
