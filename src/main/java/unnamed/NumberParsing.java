/*
 * Hands text to Kotlin's toLongOrNull, so unparsable text yields null instead of throwing.
 */
package unnamed;

/** Kotlin's string-to-number parsing. */
public final class NumberParsing {
    private NumberParsing() {}

    public static Long toLongOrNull(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
