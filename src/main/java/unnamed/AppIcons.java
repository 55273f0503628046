package unnamed;

/** An R8-merged icon holder under the lowered code's name; here the apps symbol (the app's APK symbol). */
public final class AppIcons {
    private AppIcons() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector appsIcon() {
        return de.dalbevik.needafile.files.FileSymbols.getApkIcon();
    }
}
