package unnamed;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's setters and Alignment.TopStart under other names of the lowered code (LayoutKeys holds the setters). */
public final class NodeProperties {
    public static final Function2 measurePolicySetter = LayoutKeys.SET_POLICY;
    public static final Function2 localMapSetter = LayoutKeys.SET_LOCALS;
    public static final Function2 keyHashSetter = LayoutKeys.SET_KEY_HASH;
    public static final Function2 modifierSetter = LayoutKeys.SET_MODIFIER;
    public static final Alignment topStart = Alignment.Companion.getTopStart();

    private NodeProperties() {
    }
}
