/*
 * Forwards a suffix test to Kotlin's endsWith, which ignores case when ignoreCase is true.
 */
package unnamed;

/** Stands for kotlin.text.StringsKt (endsWith). */
public final class TextMatching {
    private TextMatching() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
