/*
 * Wraps a Kotlin Regex built from a java.util.regex Pattern compiled with the given flags; find
 * searches from index 0 and returns null when nothing matches, otherwise a Match around the
 * result.
 */
package unnamed;

/** Stands for kotlin.text.Regex. */
public final class PartRegex {
    private final kotlin.text.Regex regex;

    public PartRegex(String pattern, int flags) {
        this.regex = new kotlin.text.Regex(java.util.regex.Pattern.compile(pattern, flags));
    }

    public Match find(CharSequence input) {
        kotlin.text.MatchResult result = regex.find(input, 0);
        return result == null ? null : new Match(result);
    }

    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }
}
