/*
 * Accepts a String only when PatternHolder.PATTERN matches all of it, not just part; a non-String
 * argument fails the cast.
 */
package unnamed;

import java.util.function.Predicate;

public final class PatternMatchPredicate implements Predicate {
  @Override
  public final boolean test(final Object challenge) {
    return PatternHolder.PATTERN.matcher((String) challenge).matches();
  }
}
