package unnamed;

/** The kind of a link found in text. */
public enum MatchType {
    EMAIL
}
