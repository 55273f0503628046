package unnamed;

/** An R8-merged icon holder under the lowered code's name; here the images symbol (the app's image symbol). */
public final class ImageIcons {
    private ImageIcons() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector imageIcon() {
        return de.dalbevik.needafile.files.FileSymbols.getImageIcon();
    }
}
