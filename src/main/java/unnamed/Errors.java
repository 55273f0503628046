package unnamed;

/** Outlined throws of the lowered code. */
public final class Errors {
    private Errors() {
    }

    /** What maxOf and first throw on an empty collection. */
    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    /** A failed require(). */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
