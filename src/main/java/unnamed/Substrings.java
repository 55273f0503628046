/*
 * Forwards two single-character splits to Kotlin: for "a=b=c" and '=', substringBefore gives "a"
 * and substringAfter gives "b=c", and missing is returned when the delimiter is absent.
 */
package unnamed;

/** Stands for kotlin.text.StringsKt's substring functions. */
public final class Substrings {
    private Substrings() {
    }

    public static String substringBefore(String text, char delimiter, String missing) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, missing);
    }

    public static String substringAfter(String text, char delimiter, String missing) {
        return kotlin.text.StringsKt.substringAfter(text, delimiter, missing);
    }
}
