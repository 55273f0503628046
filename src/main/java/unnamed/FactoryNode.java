package unnamed;

/** The node a NodeFactory creates: its owner, configuration and modifier, updated in place. */
public final class FactoryNode extends ElementNode {
    public NodeOwner owner;
    public NodeConfig config;
    public NodeModifier modifier;

    public FactoryNode(NodeOwner owner, NodeConfig config, NodeModifier modifier) {
        this.owner = owner;
        this.config = config;
        this.modifier = modifier;
    }
}
