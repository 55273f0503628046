package unnamed;

/** Color.Companion's colours as the lowered code reads them (packed longs). */
public final class Colors {
    public static final long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);

    private Colors() {
    }
}
