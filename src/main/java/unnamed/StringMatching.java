/*
 * Two static string comparisons, each passed straight to Kotlin: suffix matching with optional
 * case folding, and equality that ignores case.
 */
package unnamed;

/** Stands for kotlin.text.StringsKt's comparisons. */
public final class StringMatching {
    private StringMatching() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return kotlin.text.StringsKt.equals(a, b, true);
    }
}
