package unnamed;

/** Icons.Filled.Visibility (the open eye: show) under another name of the lowered code (VisibilityIcon holds it). */
public final class ShowIcon {
    private ShowIcon() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector get() {
        return VisibilityIcon.get();
    }
}
