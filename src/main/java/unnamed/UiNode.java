package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** The layout node under the lowered code's name: its companion, which the code only null-checks. */
public final class UiNode {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private UiNode() {
    }
}
