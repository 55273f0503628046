/*
 * Wraps one Kotlin match result. getGroupValues builds a fresh GroupValues over its group list on
 * each call.
 */
package unnamed;

/** Stands for kotlin.text.MatchResult. */
public final class RegexMatch {
    private final kotlin.text.MatchResult result;

    RegexMatch(kotlin.text.MatchResult result) {
        this.result = result;
    }

    public GroupValues getGroupValues() {
        return new GroupValues(result.getGroupValues());
    }
}
