package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion under the lowered code's name. */
public final class ComposeNodes {
    public static final ComposeUiNode.Companion shared = ComposeUiNode.Companion;

    private ComposeNodes() {
    }
}
