/*
 * Passes every argument of a material3 Text call unchanged, in order, to TextViews.text, which
 * wraps a real TextStyle as a TextStyling before handing it on.
 */
package unnamed;

/** material3's Text under another name of the lowered code (TextViews holds it). */
public final class TextRenderer {
    private TextRenderer() {
    }

    public static void render(String text, androidx.compose.ui.Modifier modifier, long color, AutoTextSize autoSize, long fontSize, Object fontWeight,
            long letterSpacing, TextAlignment textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, Object style, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        // The composer, change flags and defaults mask pass through untouched, so their bits must
        // match Text's parameter positions.
        TextViews.text(text, modifier, color, autoSize, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
