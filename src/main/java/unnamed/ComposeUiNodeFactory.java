package unnamed;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor under another name of the lowered code (NodeFactories holds it). */
public final class ComposeUiNodeFactory {
    public static final Function0 instance = NodeFactories.LAYOUT_NODE;

    private ComposeUiNodeFactory() {
    }
}
