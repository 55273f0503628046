/*
 * Forwards to Kotlin's substringAfterLast: the text after the last delimiter, or missing when the
 * delimiter never occurs.
 */
package unnamed;

/** Stands for kotlin.text.StringsKt (substringAfterLast). */
public final class StringSearch {
    private StringSearch() {
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, missing);
    }
}
