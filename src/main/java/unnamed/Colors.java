package unnamed;

/** Color.Companion's colours as the lowered code reads them (packed longs). */
public final class Colors {
    public static final long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);

    /** Modifier.Companion (the empty modifier), which R8 merged into this holder. */
    public static final ModifierCompanion empty = ModifierCompanion.INSTANCE;

    private Colors() {
    }
}
