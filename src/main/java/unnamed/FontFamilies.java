package unnamed;

/** FontFamily's generic families under the lowered code's name. */
public final class FontFamilies {
    /** FontFamily.Monospace. */
    public static final androidx.compose.ui.text.font.FontFamily monospace = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();

    private FontFamilies() {
    }
}
