package unnamed;

/** An R8-merged icon holder under the lowered code's name; here the video and archive symbols (the app's own). */
public final class FileIcons {
    private FileIcons() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector videoIcon() {
        return de.dalbevik.needafile.files.FileSymbols.getVideoIcon();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector archiveIcon() {
        return de.dalbevik.needafile.files.FileSymbols.getArchiveIcon();
    }
}
