/*
 * Modifier node that, both on attach and whenever its observed reads change, starts read
 * observation with a new ReattachTask of kind 0, so both paths do the same work. It keeps the
 * enabled flag, elevation, config and interaction stream given at construction. source is its only
 * mutable field.
 */
package unnamed;

public final class ReattachableNode extends ModifierNodeBase implements DrawingNode, ReadObserverNode {
    public NodeHandle source;
    public final boolean enabled;
    public final float elevation;
    public final NodeConfig config;
    public final InteractionStream pending;

    public ReattachableNode(InteractionStream pending, boolean enabled, float elevation, NodeConfig config) {
        this.enabled = enabled;
        this.elevation = elevation;
        this.config = config;
        this.pending = pending;
    }

    @Override
    public final void onAttach() {
        NodeObservation.observeReads(this, new ReattachTask(this, (byte) 0));
    }

    @Override
    public final void onObservedReadsChanged() {
        NodeObservation.observeReads(this, new ReattachTask(this, (byte) 0));
    }
}
