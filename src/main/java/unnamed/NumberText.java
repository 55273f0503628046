package unnamed;

/** An R8 string-concatenation outline: the prefix followed by the number, e.g. "h" and 2 give "h2". */
public final class NumberText {
    private NumberText() {
    }

    public static String prefix(int number, String prefix) {
        return prefix + number;
    }
}
