package unnamed;

/** Stands for kotlin.text.Regex. */
public final class RegexPattern {
    private final kotlin.text.Regex regex;

    public RegexPattern(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    /** The first match in input, or null. */
    public RegexMatch find(CharSequence input) {
        kotlin.text.MatchResult result = regex.find(input, 0);
        return result == null ? null : new RegexMatch(result);
    }

    /** replace(input, transform): each match handed to transform as a build-B match result. */
    public String d(kotlin.jvm.functions.Function1<fg3, CharSequence> transform, CharSequence input) {
        return regex.replace(input, match -> transform.invoke(new ig3(match)));
    }
}
