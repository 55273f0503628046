package unnamed;

/** An icon getter of the lowered code: a detail tile's default action symbol, copy (Material's outlined ContentCopy). */
public final class DefaultIcons {
    private DefaultIcons() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector actionIcon() {
        return androidx.compose.material.icons.outlined.ContentCopyKt.getContentCopy(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
