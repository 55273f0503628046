package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** The layout node's companion under another name of the lowered code, which the code only null-checks. */
public final class UiNodes {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private UiNodes() {
    }
}
