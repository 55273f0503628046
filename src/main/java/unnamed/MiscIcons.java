package unnamed;

/** An R8-merged icon holder under the lowered code's name; here the audio symbol and the plain file symbol for other files (the app's own). */
public final class MiscIcons {
    private MiscIcons() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector audioIcon() {
        return de.dalbevik.needafile.files.FileSymbols.getAudioIcon();
    }

    public static androidx.compose.ui.graphics.vector.ImageVector otherIcon() {
        return de.dalbevik.needafile.files.FileSymbols.getFileIcon();
    }
}
