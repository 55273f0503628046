/*
 * Static forwards to Kotlin's string functions for trimming, splitting, substrings, padding,
 * searching and parsing; split and indexOf take a trailing mask like Kotlin's default-argument
 * calls.
 */
package unnamed;

import java.util.List;

/** Stands for kotlin.text.StringsKt. */
public final class Strings {
    private Strings() {
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** split$default(text, delimiters, ignoreCase, limit, mask): mask bits 2 and 4 leave ignoreCase and limit at their defaults. */
    public static List<String> split(CharSequence text, char[] delimiters, int limit, int mask) {
        // Only bit 4 is read: when it is set, limit is dropped for 0, meaning no limit, and
        // ignoreCase stays false either way.
        return kotlin.text.StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static String trimEnd(String text, char... chars) {
        return kotlin.text.StringsKt.trimEnd(text, chars);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String substringBefore(String text, char delimiter, String missing) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, missing);
    }

    public static String substringBeforeLast(String text, char delimiter, String missing) {
        return kotlin.text.StringsKt.substringBeforeLast(text, delimiter, missing);
    }

    public static String removePrefix(String text, String prefix) {
        return kotlin.text.StringsKt.removePrefix(text, prefix);
    }

    public static String dropLast(int count, String text) {
        // Count comes first and is swapped into place: dropLast(2, "abcd") is "ab", a count past
        // the length gives "", and a negative one throws.
        return kotlin.text.StringsKt.dropLast(text, count);
    }

    /** padStart with '0', the argument order as called: width, then text. */
    public static String padStart(int width, String text) {
        // padStart(3, "7") gives "007", and a text already at least width long comes back
        // unchanged.
        return kotlin.text.StringsKt.padStart(text, width, '0');
    }

    /** indexOf$default(text, char, startIndex, mask): ignoreCase stays false. */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        // The mask is ignored, so startIndex is always used as passed, unlike StringUtils.indexOf.
        return kotlin.text.StringsKt.indexOf(text, c, startIndex, false);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return kotlin.text.StringsKt.equals(a, b, true);
    }

    public static String trimEnd(String text, char c) {
        return kotlin.text.StringsKt.trimEnd(text, c);
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static Integer toIntOrNull(String text) {
        // "42" gives 42, while "4x" or a value beyond Int range gives null.
        return kotlin.text.StringsKt.toIntOrNull(text);
    }

    /** text.repeat(count), as R8 ordered it. */
    public static String repeat(int count, String text) {
        // Count comes first and is swapped for Kotlin: repeat(2, "ab") is "abab".
        return kotlin.text.StringsKt.repeat(text, count);
    }
}
