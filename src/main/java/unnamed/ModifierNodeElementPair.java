/*
 * Node factory for a PairNode bound to a config and an optional NodeAttachment. createNode builds
 * a fresh node from both. updateNode rebinds an existing node: it detaches the node from its old
 * attachment, picks the new attachment, and wires the node into it only when the node is attached.
 */
package unnamed;

final class ModifierNodeElementPair extends NodeFactoryBase {
    public final NodeConfig first;
    public final NodeAttachment second;

    public ModifierNodeElementPair(NodeConfig cur, NodeAttachment attachedNode) {
        super();
        first = cur;
        second = attachedNode;
    }

    public @Override final NodeState createNode() {
        return new PairNode(first, second);
    }

    public @Override void updateNode(NodeState node) {
        PairNode casted = (PairNode) node;
        casted.config = first;
        NodeAttachment attachment = casted.attachment;
        // The old attachment is cleared only if it still points at this node. An attachment
        // already taken over by another node is left alone.
        if (attachment.node == casted) {
            attachment.node = null;
            attachment.snapshot = null;
            attachment.callback = DefaultCallbacks.EMPTY;
        }

        // A null second gives the node a fresh, empty NodeAttachment instead of keeping the old
        // one. A different non-null second replaces the old one, and the same instance is kept as
        // is.
        if (second != null) {
            if (second != attachment) {
                casted.attachment = second;
                attachment = second;
            }
        } else {
            attachment = new NodeAttachment();
            casted.attachment = attachment;
        }

        // Only an attached node is registered. The attachment points back at the node, its pending
        // value and the node's cache are cleared, a DispatchTask becomes the callback, and the
        // snapshot is taken from the node's current value.
        if (casted.attached) {
            attachment.node = casted;
            attachment.pending = null;
            casted.cached = null;
            attachment.callback = new DispatchTask(casted, (byte) 8);
            attachment.snapshot = casted.currentValue();
        }
    }

    public @Override boolean equals(Object other) {
        if (!(other instanceof ModifierNodeElementPair)) {
            return false;
        }

        ModifierNodeElementPair pair = (ModifierNodeElementPair) other;
        return Objects2.areEqual(pair.first, first) && Objects2.areEqual(pair.second, second);
    }

    public @Override int hashCode() {
        // first must not be null here. A null second adds 0 to the hash.
        int result = first.hashCode() * 31;
        NodeAttachment attachment = second;
        return (attachment != null ? attachment.hashCode() : 0) + result;
    }
}
