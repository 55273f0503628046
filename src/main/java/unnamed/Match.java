package unnamed;

import java.util.List;

/** Stands for kotlin.text.MatchResult: the groups of one match. */
public final class Match implements MatchSource {
    private final kotlin.text.MatchResult result;

    public Match(kotlin.text.MatchResult result) {
        this.result = result;
    }

    public List<String> getGroups() {
        return result.getGroupValues();
    }
}
