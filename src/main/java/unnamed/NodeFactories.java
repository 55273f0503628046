package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor under the lowered code's names. */
public final class NodeFactories {
    /**
     * Fetched once when the class loads; the other fields reuse this function.
     */
    public static final Function0 LAYOUT_NODE = ComposeUiNode.Companion.getConstructor();
    /**
     * A lambda that calls LAYOUT_NODE each time, so it has NodeConstructor's type.
     */
    public static final NodeConstructor CONSTRUCTOR = () -> LAYOUT_NODE.invoke();
    public static final NodeConstructor layoutNode = CONSTRUCTOR;
    public static final Function0 layoutNodeConstructor = LAYOUT_NODE;

    private NodeFactories() {
    }

    public static final Function0 LayoutNode = LAYOUT_NODE;
}
