package unnamed;

/** An unsupported operation (EasingFunctions.throwUnsupported). */
public class UnsupportedError extends UnsupportedOperationException {
    public UnsupportedError() {
    }
}
