package unnamed;

/** Padding and the rectangle shape under another name of the lowered code (LayoutKit holds them). */
public final class Paddings {
    public static final RoundedShape rectangle = LayoutKit.RECTANGLE;

    private Paddings() {
    }

    public static ModifierCompanion padding(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom) {
        return LayoutKit.paddingEach(modifier, start, top, end, bottom);
    }

    /** padding(start, top, end, bottom); bits 0-3 of defaults leave a side at 0. */
    public static ModifierCompanion paddingDefaults(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return LayoutKit.paddingEachDefaults(modifier, start, top, end, bottom, defaults);
    }
}
