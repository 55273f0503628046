/*
 * Measures a layout by running a stored two-argument block against scope state kept in a
 * ScopedLayoutState, using either a main pass or a lookahead pass. The slot counter for the chosen
 * pass is reset to zero before the block runs. The result wraps the block's layout, the state and
 * the slot value the block reached.
 */
package unnamed;

import java.util.List;

public final class ScopedMeasurePolicy extends ScopedMeasureBase {
    public final ScopedLayoutState modifierNode;
    public final BinaryFunction measureBlock;

    public ScopedMeasurePolicy(final ScopedLayoutState modifierNode, final BinaryFunction measureBlock, final String s) {
        super(s);
        this.modifierNode = modifierNode;
        this.measureBlock = measureBlock;
    }

    @Override
    public final MeasuredLayout measure_3p2s80s(final MeasureContext context, final List list, final long n) {
        final ScopedLayoutState modifierNode = this.modifierNode;
        final ScopeState scope = modifierNode.scope;
        // Only the main scope is refreshed from the context here; the lookahead scope keeps the
        // values it already had.
        scope.layoutDirection = context.getLayoutDirection();
        scope.density = context.density();
        scope.fontScale = context.fontScale();
        // The main scope is used, tagged 1, when the context is looking ahead or the node has no
        // lookahead root; otherwise the lookahead scope is used, tagged 0.
        if (context.isLookingAhead() || modifierNode.node.lookaheadRoot == null) {
            // The counter is reset before the call and read after it, so the result records how
            // far the block advanced it from zero.
            modifierNode.slot = 0;
            final MeasuredLayout measured = (MeasuredLayout)this.measureBlock.invoke(scope, new ConstraintsBox(n));
            return new ScopedMeasureResult(measured, modifierNode, modifierNode.slot, measured, (byte)1);
        }
        modifierNode.lookaheadSlot = 0;
        final MeasuredLayout lookahead = (MeasuredLayout)this.measureBlock.invoke(modifierNode.lookaheadScope, new ConstraintsBox(n));
        return new ScopedMeasureResult(lookahead, modifierNode, modifierNode.lookaheadSlot, lookahead, (byte)0);
    }
}
