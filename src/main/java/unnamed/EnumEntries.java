package unnamed;

/** Stands for kotlin.enums.EnumEntries: the entries of an enum class as an unmodifiable list. */
public interface EnumEntries<E extends Enum<E>> extends kotlin.enums.EnumEntries<E> {
}
