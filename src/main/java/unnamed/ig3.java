package unnamed;

/** Stands for kotlin.text's matcher match result (build B): a() gives the group values. */
public final class ig3 implements fg3 {
    private final kotlin.text.MatchResult match;

    public ig3(kotlin.text.MatchResult match) {
        this.match = match;
    }

    public gg3 a() {
        return new gg3(match.getGroupValues());
    }
}
