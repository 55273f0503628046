/*
 * Kotlin string helpers with fixed options: replace matches case-sensitively, and toIntOrNull
 * returns null for text that isn't a valid int.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Stands for kotlin.text.StringsKt (replace, toIntOrNull, repeat). */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** text.repeat(count), as R8 ordered it. */
    public static String repeat(int count, String text) {
        // The count comes first here but is passed second; repeat(3, "ab") is "ababab", and a
        // negative count throws.
        return StringsKt.repeat(text, count);
    }
}
