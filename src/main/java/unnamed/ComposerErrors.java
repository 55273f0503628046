package unnamed;

/** R8-outlined string concatenations. */
public final class ComposerErrors {
    private ComposerErrors() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
