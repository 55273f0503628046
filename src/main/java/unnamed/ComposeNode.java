/*
 * Declares interface constants for building a layout node: ComposeUiNode's companion, four setters
 * that hand each node and value to the matching LayoutKeys setter, and two alignments.
 */
package unnamed;

/** A name of androidx.compose.ui.node.ComposeUiNode; the lowered code reads its Companion. */
public interface ComposeNode extends androidx.compose.ui.node.ComposeUiNode {
    androidx.compose.ui.node.ComposeUiNode.Companion Companion = androidx.compose.ui.node.ComposeUiNode.Companion;
    /**
     * LayoutKeys is read on each call, not at interface initialisation.
     */
    Setter setModifier = (node, value) -> LayoutKeys.SET_MODIFIER.invoke(node, value);
    Setter setCompositeKeyHash = (node, value) -> LayoutKeys.SET_KEY_HASH.invoke(node, value);
    Setter setCompositionLocalMap = (node, value) -> LayoutKeys.SET_LOCALS.invoke(node, value);
    Setter setMeasurePolicy = (node, value) -> LayoutKeys.SET_POLICY.invoke(node, value);
    Alignment topStart = UiStatics.TOP_START;
    androidx.compose.ui.Alignment.Vertical top = androidx.compose.ui.Alignment.Companion.getTop();
}
