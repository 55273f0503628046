package unnamed;

/** An R8-merged icon getter: the edit symbol (Material's outlined Edit). */
public final class EditIcon {
    private EditIcon() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector get() {
        return androidx.compose.material.icons.outlined.EditKt.getEdit(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
