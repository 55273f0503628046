package unnamed;

/** Finds an e-mail address around an '@' in text. */
public interface PatternMatcher {
    TypedMatch findEmailAddress(CharSequence buffer, int startOffset, int lowerBound);
}
