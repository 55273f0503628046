package unnamed;

/** ComposeUiNode.Constructor under another name of the lowered code (NodeFactories holds it). */
public final class LayoutNodeFactory {
    public static final NodeConstructor CONSTRUCTOR = NodeFactories.CONSTRUCTOR;

    private LayoutNodeFactory() {
    }
}
