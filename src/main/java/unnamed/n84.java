package unnamed;

/** Stands for an R8-merged class (R8 names). */
public final class n84 {
    private n84() {
    }

    /** An R8-merged icon getter: the new-folder symbol (Material's outlined CreateNewFolder). */
    public static androidx.compose.ui.graphics.vector.ImageVector F() {
        return androidx.compose.material.icons.outlined.CreateNewFolderKt.getCreateNewFolder(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
