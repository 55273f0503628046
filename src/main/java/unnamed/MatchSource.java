package unnamed;

/** A name of kotlin.text.MatchResult, as the volume-name lambdas capture it. */
public interface MatchSource {
}
