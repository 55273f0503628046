package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion under the lowered code's name. */
public final class ComposeNodes {
    public static final ComposeUiNode.Companion shared = ComposeUiNode.Companion;
    /** ComposeUiNode.Constructor. */
    public static final kotlin.jvm.functions.Function0 factory = NodeFactories.LAYOUT_NODE;

    private ComposeNodes() {
    }
}
