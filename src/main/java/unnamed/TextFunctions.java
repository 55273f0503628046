package unnamed;

/** material3's Text as LongTextViewKt calls it: a text with a colour and a style, and an annotated text with a style. */
public final class TextFunctions {
    private TextFunctions() {
    }

    public static void text(String text, androidx.compose.ui.Modifier modifier, long color, Object fontSize, long p4, Object p5, long p6, Object p7, long p8,
            int p9, boolean p10, int p11, int p12, Object p13, TextStyling style, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        TextComposable.text(text, modifier, color, null, 0L, null, null, 0L, null, 0L, 0, true, 0, 1, null, style, composer, 0, 0, 0);
    }

    public static void annotatedText(AnnotatedString text, androidx.compose.ui.Modifier modifier, long p2, long p3, long p4, long p5, int p6, boolean p7,
            int p8, int p9, Object p10, Object p11, TextStyling style, androidx.compose.runtime.Composer composer, int changed) {
        TextComposable.annotatedText(text.real, modifier, style, composer, 0);
    }
}
