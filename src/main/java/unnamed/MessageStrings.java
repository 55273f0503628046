package unnamed;

/** Outlined string concatenation: prefix, first number, separator, second number. */
public final class MessageStrings {
    private MessageStrings() {
    }

    public static String concatNumbers(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }
}
