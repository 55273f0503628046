package unnamed;

/** kotlin.text's string functions under BrowserLayoutKt's name. */
public final class StringsKt {
    private StringsKt() {
    }

    /** lastIndexOf(char) (the start index and ignoreCase at their defaults). */
    public static int v0(String text, char c, int startIndex, int defaults) {
        return text.lastIndexOf(c);
    }

    /** substringAfterLast(delimiter, missing). */
    public static String H0(String text, char delimiter, String missing) {
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** substringBefore(delimiter, missing). */
    public static String I0(String text, char delimiter, String missing) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, missing);
    }

    /** take(n). */
    public static String L0(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }
}
