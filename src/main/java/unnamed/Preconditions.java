/*
 * Static helpers that always throw with the given message: requireArgument and illegalArgument
 * raise IllegalArgumentException, checkState and illegalState raise IllegalStateException.
 */
package unnamed;

public abstract class Preconditions {
    public static final void requireArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
