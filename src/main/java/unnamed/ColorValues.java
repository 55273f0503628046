package unnamed;

/** Color's companion members as the lowered code reads them (colours as longs). */
public final class ColorValues {
    /** Color.Unspecified. */
    public static final long unspecified = Color.Unspecified;

    private ColorValues() {
    }
}
