/*
 * Exposes the top-down walk direction as a Java static constant, read once when the class loads.
 */
package unnamed;

/** kotlin.io.FileWalkDirection's constants. */
public final class WalkDirection {
    public static final kotlin.io.FileWalkDirection TOP_DOWN = kotlin.io.FileWalkDirection.TOP_DOWN;

    private WalkDirection() {
    }
}
