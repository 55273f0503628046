package unnamed;

/** A link found in text: its kind, and where it begins and ends. */
public final class TypedMatch {
    public final MatchType type;
    public final int beginIndex;
    public final int endIndex;

    public TypedMatch(MatchType type, int beginIndex, int endIndex) {
        this.type = type;
        this.beginIndex = beginIndex;
        this.endIndex = endIndex;
    }
}
