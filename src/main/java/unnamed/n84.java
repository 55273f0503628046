package unnamed;

/** Stands for org.bouncycastle.util.Arrays (R8 names). */
public final class n84 {
    private n84() {
    }

    public static byte[] n(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    /** An R8-merged icon getter: the new-folder symbol (Material's outlined CreateNewFolder). */
    public static androidx.compose.ui.graphics.vector.ImageVector F() {
        return androidx.compose.material.icons.outlined.CreateNewFolderKt.getCreateNewFolder(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
