package unnamed;

/** A name of an unmodifiable List (EnumEntryList is one). */
public interface ImmutableList<E> extends java.util.List<E> {
}
