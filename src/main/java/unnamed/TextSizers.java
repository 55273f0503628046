package unnamed;

import androidx.compose.ui.text.TextMeasurerHelperKt;

/** rememberTextMeasurer under the lowered code's name. */
public final class TextSizers {
    private TextSizers() {
    }

    /** rememberTextMeasurer() with its default cache size. */
    public static TextSizer rememberSizer(androidx.compose.runtime.Composer composer) {
        return new TextSizer(TextMeasurerHelperKt.rememberTextMeasurer(0, composer, 0, 1));
    }
}
