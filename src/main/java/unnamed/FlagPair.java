/*
 * An immutable pair of booleans; DEFAULT is one shared instance with both false.
 */
package unnamed;

/** Two flags; DEFAULT has both off. */
public final class FlagPair {
    public static final FlagPair DEFAULT = new FlagPair(false, false);

    public final boolean first;
    public final boolean second;

    public FlagPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
