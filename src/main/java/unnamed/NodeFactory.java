/*
 * Describes a FactoryNode by three values: owner, config and modifier. create builds a new node
 * from them, and update copies them into an existing node. equals and hashCode both use the same
 * three fields.
 */
package unnamed;

final class NodeFactory<S> extends NodeElement {
    public final NodeOwner owner;
    public final NodeConfig config;
    public final NodeModifier modifier;

    public NodeFactory(final NodeOwner owner, final NodeConfig config, final NodeModifier modifier) {
        this.owner = owner;
        this.config = config;
        this.modifier = modifier;
    }

    @Override
    public ElementNode create() {
        return new FactoryNode(owner, config, modifier);
    }

    @Override
    public void update(final ElementNode node) {
        // Only a FactoryNode may be passed; any other node fails this cast with
        // ClassCastException.
        final FactoryNode factoryNode = (FactoryNode) node;
        factoryNode.owner = owner;
        factoryNode.config = config;
        factoryNode.modifier = modifier;
    }

    @Override
    public boolean equals(final Object other) {
        if (other instanceof NodeFactory) {
            final NodeFactory otherNodeFactory = (NodeFactory) other;

            // Owner and modifier are compared null-aware through Equality, but config is called
            // directly and must not be null.
            return Equality.areEqual(otherNodeFactory.owner, owner) && otherNodeFactory.config.equals(config)
                    && Equality.areEqual(otherNodeFactory.modifier, modifier);
        }

        return false;
    }

    @Override
    public int hashCode() {
        final int result = modifier.hashCode() * 31;
        // A null owner adds 0, while a null modifier or config throws NullPointerException.
        return ((result + (owner != null ? owner.hashCode() : 0)) * 31) + config.hashCode();
    }
}
