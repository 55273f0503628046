/*
 * Delegates material3 text drawing to TextComposable: the class holds one static entry point and
 * cannot be instantiated.
 */
package unnamed;

/** material3's TextKt under the first obfuscated build's name: b is Text as TextComposable.b takes it. */
public final class s76 {
    private s76() {
    }

    public static void b(String text, androidx.compose.ui.Modifier modifier, long color, Object autoSize, long fontSize, Object font,
            Object fontWeight, long letterSpacing, Object textDecoration, long lineHeight, int textAlign, boolean softWrap, int maxLines,
            int minLines, Object onTextLayout, TextStyling style, androidx.compose.runtime.Composer composer, int changed, int changed1,
            int defaults) {
        // Passes all twenty arguments through in the same order, so the composer, the changed
        // masks and the defaults mask reach TextComposable.b as given.
        TextComposable.b(text, modifier, color, autoSize, fontSize, font, fontWeight, letterSpacing, textDecoration, lineHeight, textAlign,
                softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
