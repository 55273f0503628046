package unnamed;

/** A name of kotlin.enums.EnumEntries. */
public interface EnumEntries<E> extends java.util.List<E> {
}
