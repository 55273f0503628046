/*
 * Static forwards to Kotlin's string helpers for trimming, prefix and suffix removal, splitting on
 * characters and single-character tests, each returning the library's result as it is.
 */
package unnamed;

/** Stands for kotlin.text.StringsKt (R8 names). */
public final class hs5 {
    private hs5() {
    }

    /** removeSuffix. */
    public static String w0(String text, String suffix) {
        return kotlin.text.StringsKt.removeSuffix(text, suffix);
    }

    /** split(delimiters, ignoreCase = false, limit), the mask naming the defaults. */
    public static java.util.List<String> z0(CharSequence text, char[] delimiters, int limit, int mask) {
        // The mask is not read: ignoreCase is fixed to false and limit passes through, where 0
        // means no limit.
        return kotlin.text.StringsKt.split(text, delimiters, false, limit);
    }

    /** trim. */
    public static CharSequence I0(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** trimEnd(char). */
    public static String K0(String text, char c) {
        return kotlin.text.StringsKt.trimEnd(text, c);
    }

    /** substringBeforeLast(char, missing). */
    public static String F0(String text, char delimiter, String missing) {
        // When delimiter does not occur, missing is returned; for example "a.b.c" with '.' gives
        // "a.b".
        return kotlin.text.StringsKt.substringBeforeLast(text, delimiter, missing);
    }

    /** startsWith(char). */
    public static boolean A0(CharSequence text, char c) {
        // Like contains below, the match is case-sensitive since ignoreCase is false.
        return kotlin.text.StringsKt.startsWith(text, c, false);
    }

    /** contains(char). */
    public static boolean i0(CharSequence text, char c) {
        return kotlin.text.StringsKt.contains(text, c, false);
    }

    /** removePrefix. */
    public static String v0(String text, String prefix) {
        return kotlin.text.StringsKt.removePrefix(text, prefix);
    }
}
