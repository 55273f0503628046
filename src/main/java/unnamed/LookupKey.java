package unnamed;

/** A key that a lookup compares by value. */
public interface LookupKey {
}
