/*
 * Forwards a suffix test to Kotlin's endsWith; ignoreCase decides whether "FILE.TXT" ends with
 * ".txt".
 */
package unnamed;

/** Stands for kotlin.text.StringsKt's string tests. */
public final class StringPredicates {
    private StringPredicates() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
