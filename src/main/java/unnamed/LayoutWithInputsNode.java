/*
 * Lays out a text input through a layout cache shared with its InputState. The constructor
 * attaches a HandleNode delegate and publishes the non-measure inputs into the cache. Each measure
 * publishes the measure inputs and lays the text out through the cache. It then measures the child
 * at exactly the text size and reports first and last baselines. measure depends on the
 * non-measure inputs being set first, and onPositioned stores the coordinates in the state.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LayoutWithInputsNode extends NodeDelegator implements MeasuringNode, PositionedNode, LocalReaderNode
{
    public final HandleNode delegate;
    public InputState state;
    public boolean shouldComputeOffset;
    /**
     * Created on the first measure with room for the two baselines, and reused by later measures.
     */
    public Map placementCache;

    public LayoutWithInputsNode(final InputState state, final TextContent content, final TextStyling styling, final boolean shouldComputeOffset, final KeyboardSettings keyboard) {
        this.state = state;
        this.shouldComputeOffset = shouldComputeOffset;
        final HandleNode handleNode = new HandleNode(state.handleState);
        this.addDelegate(handleNode);
        this.delegate = handleNode;
        final InputState state1 = this.state;
        final boolean compute = this.shouldComputeOffset;
        final LayoutCache cache = state1.layoutCache;
        // compute and its negation are both passed, so exactly one of those two flags is true.
        final NonMeasureInputs inputs = new NonMeasureInputs(content, styling, compute, !compute, keyboard.mode == 4);
        cache.nonMeasureInputs.setValue(inputs);
    }

    @Override
    public final MeasureOutcome measure(final MeasureContext context, final MeasurableItem measurable, final long constraints) {
        final InputState state = this.state;
        final Direction layoutDirection = context.getLayoutDirection();
        final FontResolver fontResolver = (FontResolver) NodeLocals.currentValueOf(this, LocalKeys.fontResolver);
        final LayoutCache cache = state.layoutCache;
        final MeasureInputs inputs = new MeasureInputs(context, layoutDirection, fontResolver, constraints);
        // The measure inputs are stored before layout so the cache lays out with the current
        // constraints and direction.
        cache.measureInputs.setValue(inputs);
        final NonMeasureInputs nonMeasureInputs = (NonMeasureInputs) cache.nonMeasureInputs.getValue();
        if (nonMeasureInputs != null) {
            final TextLayoutResult result = cache.layoutWithNewMeasureInputs(nonMeasureInputs, inputs);
            final long size = result.size;
            // The size packs width in the high 32 bits and height in the low 32, so 300 by 48 is
            // (300 << 32) | 48.
            final int width = (int) (size >> 32);
            final int height = (int) (size & 0xFFFFFFFFL);
            // Fixed constraints force the child to exactly the text's width and height.
            final Painter placeable = measurable.measure(CoroutineHelpers.fixedConstraints(width, width, height, height));
            final InputState state2 = this.state;
            float offset;
            // The offset is the first line's height rounded up to whole pixels and converted to
            // dp, or 0 when shouldComputeOffset is false. For example, 18.4 px becomes 19 px
            // before conversion.
            if (this.shouldComputeOffset) {
                offset = context.toDp(MathUtils.ceilToInt(result.metrics.lineHeight(0)));
            }
            else {
                offset = 0.0f;
            }
            state2.offsetState.setValue(new StringUtil(offset));
            Map placementCache = this.placementCache;
            if (placementCache == null) {
                placementCache = new LinkedHashMap<>(2);
            }
            // Baselines are rounded to the nearest whole pixel, so 15.5 becomes 16.
            placementCache.put(BaselineKeys.FIRST, Math.round(result.firstBaseline));
            placementCache.put(BaselineKeys.LAST, Math.round(result.lastBaseline));
            this.placementCache = placementCache;
            return context.layout(width, height, placementCache, new PlaceLambda(placeable, (byte) 15));
        }
        // This point is reached only when no non-measure inputs are in the cache.
        ErrorReporting.illegalState("Called layoutWithNewMeasureInputs before updateNonMeasureInputs");
        Failures.raise();
        return null;
    }

    @Override
    public final void onPositioned(final LayoutCoords coordinates) {
        this.state.coordinatesState.setValue(coordinates);
    }
}
