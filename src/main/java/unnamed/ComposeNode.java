package unnamed;

/** A name of androidx.compose.ui.node.ComposeUiNode; the lowered code reads its Companion. */
public interface ComposeNode extends androidx.compose.ui.node.ComposeUiNode {
    androidx.compose.ui.node.ComposeUiNode.Companion Companion = androidx.compose.ui.node.ComposeUiNode.Companion;
}
