package unnamed;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode's setters under the lowered code's names (LayoutKeys holds them); Constructor is
 * what the onboarding summary's column policy takes as its horizontal alignment, Alignment.Start.
 */
public final class ComposeUiNode {
    public static final Alignment.Horizontal Constructor = Alignment.Companion.getStart();
    public static final Function2 SetMeasurePolicy = LayoutKeys.SET_POLICY;
    public static final Function2 SetResolvedCompositionLocals = LayoutKeys.SET_LOCALS;
    public static final Function2 SetCompositeKeyHash = LayoutKeys.SET_KEY_HASH;
    public static final Function2 SetModifier = LayoutKeys.SET_MODIFIER;

    private ComposeUiNode() {
    }
}
