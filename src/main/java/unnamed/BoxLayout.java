package unnamed;

import androidx.compose.ui.Alignment;

/** Box's measure policy under another name of the lowered code (BoxKit holds it). */
public final class BoxLayout {
    private BoxLayout() {
    }

    public static LayoutPolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKit.boxPolicy(alignment, propagateMinConstraints);
    }
}
