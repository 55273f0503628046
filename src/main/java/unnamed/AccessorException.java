/*
 * An IllegalArgumentException subtype that only passes its message to its parent.
 */
package unnamed;

/** An illegal argument (EasingFunctions.throwIllegalArgument). */
public class AccessorException extends IllegalArgumentException {
    public AccessorException(String message) {
        super(message);
    }
}
