package unnamed;

/** An icon getter of the lowered code: back (Material's auto-mirrored filled ArrowBack, as the app scaffold's search uses). */
public final class NavigationIcons {
    private NavigationIcons() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector backIcon() {
        return androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
