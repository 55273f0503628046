/*
 * Forwards a suffix test and a case-insensitive equality check to Kotlin's string functions.
 */
package unnamed;

/** Stands for kotlin.text.StringsKt matchers. */
public final class StringMatchers {
    private StringMatchers() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        // The fixed true ignores case, so "Abc" equals "aBC".
        return kotlin.text.StringsKt.equals(a, b, true);
    }
}
