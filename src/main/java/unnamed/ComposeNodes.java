/*
 * Static aliases for the node factory, the node setters and the Start alignment, each read once
 * when the class is first loaded, so node-emitting code can pass them as plain values.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion under the lowered code's name. */
public final class ComposeNodes {
    public static final ComposeUiNode.Companion shared = ComposeUiNode.Companion;
    /** ComposeUiNode.Constructor. */
    public static final kotlin.jvm.functions.Function0 factory = NodeFactories.LAYOUT_NODE;
    /** The node setters, and Alignment.Start (a column's default), under DateTimeFormatSheetKt's names. */
    public static final kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    /**
     * Holds the setter for resolved composition locals; the shorter name drops "Resolved", but the
     * function is the same one.
     */
    public static final kotlin.jvm.functions.Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getStart();

    /**
     * No instances; every member is static.
     */
    private ComposeNodes() {
    }
}
