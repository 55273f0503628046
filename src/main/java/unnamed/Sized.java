package unnamed;

/** A name of a Kotlin collection's size getter (EnumEntryList is one). */
public interface Sized {
    int getSize();
}
