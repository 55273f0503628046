package unnamed;

/** A node that applies a pending value and state, and invalidates itself through its parent. */
public abstract class HostNode {
    public NodeValue pendingValue;
    public Object pendingState;
    public HostNode parent;

    public abstract void applyValue(NodeValue value, Object state);

    public abstract void invalidate();
}
