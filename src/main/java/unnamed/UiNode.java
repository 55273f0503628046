package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** The layout node under the lowered code's name: its companion, which the code only null-checks. */
public final class UiNode {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
    /** ComposeUiNode.Constructor, under SaveAsSheetKt's name. */
    @SuppressWarnings("rawtypes")
    public static final kotlin.jvm.functions.Function0 n2 = NodeFactories.LAYOUT_NODE;

    private UiNode() {
    }
}
