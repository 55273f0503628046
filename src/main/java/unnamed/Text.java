package unnamed;

import java.util.Locale;

/** Text helpers of the lowered code. */
public final class Text {
    private Text() {
    }

    /** Case-normalizes text for a case-insensitive search; the length stays. */
    public static String normalize(String text) {
        return text.toLowerCase(Locale.ROOT);
    }
}
