package unnamed;

/** androidx.compose.ui.graphics.vector.VectorKt's defaults under the lowered code's name. */
public final class VectorDefaults {
    /** DefaultFillType: PathFillType.NonZero. */
    public static final int DEFAULT_FILL_TYPE = 0;
    public static final int defaultFillType = DEFAULT_FILL_TYPE;

    private VectorDefaults() {
    }
}
