package unnamed;

/** The key of a WeightedEntry. */
public interface EntryKey {
}
