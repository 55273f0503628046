package unnamed;

/** What LongTextView asks for its fast scrollbar's modifier: the plain one (the scrollbar places itself). */
public final class ScrollbarDefaults {
    public static final ScrollbarDefaults instance = new ScrollbarDefaults();

    private ScrollbarDefaults() {
    }

    public androidx.compose.ui.Modifier style() {
        return androidx.compose.ui.Modifier.Companion;
    }
}
