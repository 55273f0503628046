package unnamed;

/** The exception of a failed fragment step (EasingFunctions.throwFragment). */
public class FragmentException extends IllegalStateException {
    public FragmentException(String message) {
        super(message);
    }
}
