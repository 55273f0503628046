package unnamed;

/** material3's Text under another name of the lowered code (TextFactory holds it, with the same parameters and mask). */
public final class TextUtil {
    private TextUtil() {
    }

    public static void text(String text, androidx.compose.ui.Modifier modifier, long color, Object fontStyle, long fontSize, Object fontWeight,
            long letterSpacing, Object textDecoration, long lineHeight, int textAlign, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, TextStyling style, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        TextFactory.text(text, modifier, color, fontStyle, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, textAlign,
                softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
