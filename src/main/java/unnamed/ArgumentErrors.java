package unnamed;

/** An outlined throw: a failed require(). */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
