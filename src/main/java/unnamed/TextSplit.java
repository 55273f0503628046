package unnamed;

import java.util.List;

/** kotlin.text's split under the lowered code's name. */
public final class TextSplit {
    private TextSplit() {
    }

    /** text.split(*delimiters, limit = limit); bit 2 of defaults leaves the limit at 0. */
    public static List<String> split(CharSequence text, char[] delimiters, int limit, int defaults) {
        return kotlin.text.StringsKt.split(text, delimiters, false, (defaults & 4) != 0 ? 0 : limit);
    }
}
