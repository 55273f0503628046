package unnamed;

/** Color's companion members as the lowered code reads them (colours as longs). */
public final class ColorValues {
    /** Color.Unspecified. */
    public static final long unspecified = Color.Unspecified;

    private ColorValues() {
    }

    /** Color(argb) as its packed long. */
    public static long toColorLong(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}
