package unnamed;

/** Stands for kotlin.text.MatchResult (build B). */
public interface fg3 {
}
