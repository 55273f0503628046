package unnamed;

/** androidx.compose.ui.graphics.vector.VectorKt's DefaultFillType under a second name. */
public final class IconDefaults {
    public static final int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;

    private IconDefaults() {
    }
}
