/*
 * Thin static delegates to Kotlin's string functions, passing ignoreCase as false so the replace
 * and the prefix test match case exactly.
 */
package unnamed;

/** Stands for kotlin.text.StringsKt (build B): replace, startsWith, toIntOrNull, toLongOrNull. */
public final class os5 {
    private os5() {
    }

    public static String c0(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean e0(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }

    /**
     * Gives null rather than throwing for text such as "12a" or a number beyond Int range.
     */
    public static Integer f0(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }

    public static Long g0(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
