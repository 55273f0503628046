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
        return kotlin.text.StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }
}
