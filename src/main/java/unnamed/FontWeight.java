package unnamed;

/** FontWeight's companion values as the lowered code reads them. */
public final class FontWeight {
    public static final androidx.compose.ui.text.font.FontWeight bold = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
    public static final androidx.compose.ui.text.font.FontWeight normal = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();

    private FontWeight() {
    }
}
