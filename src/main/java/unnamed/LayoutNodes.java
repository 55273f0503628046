package unnamed;

/** ComposeUiNode.Constructor under another name of the lowered code. */
public final class LayoutNodes {
    public static final kotlin.jvm.functions.Function0 factory = NodeFactories.LAYOUT_NODE;
    public static final kotlin.jvm.functions.Function0 CONSTRUCTOR = NodeFactories.LAYOUT_NODE;

    private LayoutNodes() {
    }
}
