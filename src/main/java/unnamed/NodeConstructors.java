package unnamed;

/** ComposeUiNode.Constructor under another name of the lowered code. */
public final class NodeConstructors {
    public static final kotlin.jvm.functions.Function0 uiNode = NodeFactories.LAYOUT_NODE;
    public static final kotlin.jvm.functions.Function0 layoutNode = NodeFactories.LAYOUT_NODE;

    private NodeConstructors() {
    }
}
