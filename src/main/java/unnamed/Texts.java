package unnamed;

/** Text helpers of the lowered code (material3's Text among them); each member does what its callers show. */
public final class Texts {
    private Texts() {
    }

    /** material3's Text, as TextViews calls it. */
    public static void text(String text, androidx.compose.ui.Modifier modifier, long color, AutoTextSize autoSize, long fontSize, Object fontWeight,
            long letterSpacing, TextAlignment textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, Object style, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        TextViews.text(text, modifier, color, autoSize, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
                minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    /** R8's string-concat outline: prefix, number, suffix. */
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
