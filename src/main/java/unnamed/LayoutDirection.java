package unnamed;

/** androidx.compose.ui.unit.LayoutDirection's values under another name of the lowered code. */
public final class LayoutDirection {
    public static final androidx.compose.ui.unit.LayoutDirection Rtl = androidx.compose.ui.unit.LayoutDirection.Rtl;

    private LayoutDirection() {
    }
}
