/*
 * Delegates to Kotlin's string checks. startsWith always compares case-sensitively, while endsWith
 * lets the caller choose: endsWith("A.ZIP", ".zip", true) is true.
 */
package unnamed;

/** Stands for kotlin.text.StringsKt's checks. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }
}
