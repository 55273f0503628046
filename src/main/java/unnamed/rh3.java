package unnamed;

/** kotlin.math under build B's name; and foundation's window insets padding: Q(modifier, N) pads by the system bars. */
public final class rh3 {
    /** The system bars, the insets Q pads by. */
    public static final Object N = "systemBars";

    private rh3() {
    }

    /** roundToInt. */
    public static int J(float value) {
        return MathUtils.roundToInt(value);
    }

    /** Modifier.systemBarsPadding() (the insets that N names). */
    public static ModifierCompanion Q(androidx.compose.ui.Modifier modifier, Object insets) {
        return ModifierCompanion.wrap(androidx.compose.foundation.layout.WindowInsetsPadding_skikoKt.systemBarsPadding(ModifierCompanion.unwrap(modifier)));
    }
}
