package unnamed;

import androidx.compose.ui.Alignment;

/** ComposeUiNode's setters and the alignments under another set of the lowered code's names (LayoutKeys holds the setters). */
@SuppressWarnings("unchecked")
public final class LayoutConstants {
    public static final NodeSetter setMeasurePolicy = LayoutKeys.SET_POLICY::invoke;
    public static final NodeSetter setLocalMap = LayoutKeys.SET_LOCALS::invoke;
    public static final NodeSetter setCompositeKeyHash = LayoutKeys.SET_KEY_HASH::invoke;
    public static final NodeSetter setModifier = LayoutKeys.SET_MODIFIER::invoke;
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final HorizontalAlignment centerHorizontally = Alignment.Companion.getCenterHorizontally()::align;
    public static final VerticalAlignment centerVertically = LayoutKeys.CENTER_VERTICAL;

    private LayoutConstants() {
    }
}
