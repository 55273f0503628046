package unnamed;

/** Compose's ColorFilter under the lowered code's name (made over a Skia filter, as Compose's desktop filters are). */
public class ColorFilter extends androidx.compose.ui.graphics.ColorFilter {
    public ColorFilter(org.jetbrains.skia.ColorFilter nativeFilter) {
        super(nativeFilter);
    }
}
