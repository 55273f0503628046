package unnamed;

import java.util.List;
import java.util.regex.Matcher;

/**
 * Holds a described match from a [Matcher], providing access to the details of the underlying match operation.
 */
public final class MatchResultImpl implements RegexMatchResult {
    public GroupValueList groupListCache;
    public final Matcher matcher;
    public final CharSequence input;

    public final MatchGroupCollection groups;

    public MatchResultImpl(final Matcher matcher, final CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        this.groups = new MatchGroupCollection(this, (byte) 0);
    }

    public IndexRange getRange() {
        return EditUtils.range(matcher.start(), matcher.end());
    }

    public List getGroupList() {
        if (groupListCache == null) {
            groupListCache = new GroupValueList(this);
        }

        return groupListCache;
    }

    public MatchResultImpl next() {
        // An empty match has to move one character on, or the next search finds it again.
        final int nextIndex = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        if (nextIndex <= input.length()) {
            final Matcher nextMatcher = matcher.pattern().matcher(input);
            if (!nextMatcher.find(nextIndex)) {
                return null;
            }
            return new MatchResultImpl(nextMatcher, input);
        }

        return null;
    }
}
