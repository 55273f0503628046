package unnamed;

/** Lets the library names throw the library's checked exceptions unchanged, as Kotlin code does. */
final class Sneaky {
    private Sneaky() {}

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException raise(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
