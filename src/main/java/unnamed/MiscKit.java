package unnamed;

/** Helpers of the lowered code: kotlin's coerceIn and foundation's rememberTextMeasurer. */
public final class MiscKit {
    private MiscKit() {
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    /** rememberTextMeasurer() with its default cache size. */
    public static TextMeasurerLike rememberTextMeasurer(androidx.compose.runtime.Composer composer) {
        return new TextMeasurerLike(androidx.compose.ui.text.TextMeasurerHelperKt.rememberTextMeasurer(0, composer, 0, 1));
    }
}
