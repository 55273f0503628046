/*
 * Holds the lookahead-pass state of one LayerManager: its measured result, its position and a
 * cache of alignment lines. Parent and child links, density, font scale, layout direction and
 * parent data are all read through the wrapped coordinator, so the lookahead chain mirrors the
 * coordinator chain. setMeasureResult must run before getMeasureResult, placeChildren, or
 * updatePosition outside an alignment pass, since those throw while no result is stored. placeAt
 * records the position and then places children unless shallowPlacing is set.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lookahead counterpart of a layer coordinator: keeps the lookahead measure result, position and
 * alignment lines of that coordinator.
 */
public abstract class LookaheadCoordinator extends LookaheadPlaceable implements MeasurableNode {
    public final LookaheadCoordinates coordinates;
    public long position;
    /**
     * Copy of the last reported alignment lines; stays null until the first change is recorded.
     */
    public LinkedHashMap cachedAlignmentLines;
    public final LayerManager coordinator;
    public final KeyIntMap alignmentLineValues;
    public MeasuredLayout measureResult;

    public LookaheadCoordinator(LayerManager coordinator) {
        this.coordinator = coordinator;
        this.position = 0L;
        this.coordinates = new LookaheadCoordinates(this);
        KeyIntMap emptyMap = KeyIntMaps.EMPTY;
        KeyIntMap lineValues = new KeyIntMap();
        this.alignmentLineValues = lineValues;
    }

    @Override
    public final boolean isLookingAhead() {
        return true;
    }

    @Override
    public final LookaheadPlaceable getParent() {
        LayerManager outer = this.coordinator.outer;
        if (outer != null) {
            return outer.getLookahead();
        }
        return null;
    }

    /**
     * Sums positions from this node up to, but excluding, the ancestor; a node placed in a motion
     * frame is skipped when excludeMotionFrame is true. A child at (10, 0) under a parent at (5,
     * 5) that sits directly below the ancestor gives (15, 5). The ancestor must lie on the outer
     * chain; otherwise the getClass null checks throw once the chain ends.
     */
    public final long positionIn(LookaheadCoordinator ancestor, boolean excludeMotionFrame) {
        boolean skip;
        LookaheadCoordinator current = this;
        long offset = 0;
        while (true) {
            skip = false;
            if (current.equals(ancestor)) {
                break;
            }
            if (current.motionFramePlaced && excludeMotionFrame) {
                skip = true;
            }
            if (!skip) {
                offset = Offsets.plus(offset, current.position);
            }
            LayerManager outer = current.coordinator.outer;
            outer.getClass();
            current = outer.getLookahead();
            current.getClass();
        }
        return offset;
    }

    @Override
    public final LookaheadPlaceable getChild() {
        LayerManager inner = this.coordinator.inner;
        if (inner != null) {
            return inner.getLookahead();
        }
        return null;
    }

    @Override
    public final CoordinateSpace getCoordinates() {
        return this.coordinates;
    }

    @Override
    public final boolean hasMeasureResult() {
        return this.measureResult != null;
    }

    @Override
    public final LayoutTreeNode getLayoutNode() {
        return this.coordinator.layoutNode;
    }

    @Override
    public final MeasuredLayout getMeasureResult() {
        MeasuredLayout result = this.measureResult;
        if (result != null) {
            return result;
        }
        throw ProviderUtils.createFromName("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final Object getParentData() {
        return this.coordinator.getParentData();
    }

    @Override
    public final float getDensity() {
        return this.coordinator.getDensity();
    }

    @Override
    public final Direction getLayoutDirection() {
        return this.coordinator.layoutNode.layoutDirection;
    }

    @Override
    public final float getFontScale() {
        return this.coordinator.getFontScale();
    }

    public final void setMeasureResult(MeasuredLayout value) {
        if (value != null) {
            // Width 3 and height 5 pack to 0x0000000300000005; masking the height stops a negative
            // int from filling the high bits.
            int width = value.getWidth();
            // Width in the high 32 bits, height in the low 32 bits.
            setMeasuredSize(value.getHeight() & 0xffffffffL | (long) width << 32);
        } else {
            setMeasuredSize(0L);
        }
        // The size is set on every call, but alignment changes are reported only for a new
        // non-null result whose lines differ from the cache. This includes a non-empty cache going
        // to no lines, after which the cache is cleared and refilled.
        if (!Objects2.areEqual(this.measureResult, value) && value != null) {
            Map lines = this.cachedAlignmentLines;
            if ((lines != null && !lines.isEmpty() || !value.getAlignmentLines().isEmpty()) && !Objects2.areEqual(value.getAlignmentLines(), this.cachedAlignmentLines)) {
                LookaheadMeasureDelegate lookahead = this.coordinator.layoutNode.layoutDelegate.lookaheadDelegate;
                // The lookahead delegate must exist here; getClass throws if it is null.
                lookahead.getClass();
                lookahead.alignmentLines.onAlignmentsChanged();
                LinkedHashMap cache = this.cachedAlignmentLines;
                if (cache == null) {
                    cache = new LinkedHashMap<>();
                    this.cachedAlignmentLines = cache;
                }
                cache.clear();
                cache.putAll(value.getAlignmentLines());
            }
        }
        this.measureResult = value;
    }

    public void placeChildren() {
        getMeasureResult().placeChildren();
    }

    @Override
    public final void replace() {
        // Re-places at the stored position with zero z-index and no layer block.
        placeAt(this.position, 0.0F, null);
    }

    @Override
    public final void placeAt(long position, float zIndex, UnaryFunction layerBlock) {
        updatePosition(position);
        // With shallowPlacing set only the position is recorded; children are not placed.
        if (shallowPlacing) {
            return;
        }
        placeChildren();
    }

    public final void updatePosition(long newPosition) {
        // Position listeners are notified only on an actual change, while onResultPlaced runs on
        // every call outside an alignment-line pass.
        if (!Offsets.equal(this.position, newPosition)) {
            this.position = newPosition;
            LayerManager manager = this.coordinator;
            LookaheadMeasureDelegate lookahead = manager.layoutNode.layoutDelegate.lookaheadDelegate;
            if (lookahead != null) {
                lookahead.notifyPositionChanged();
            }
            LookaheadPlaceable.onPositionChanged(manager);
        }
        if (!placingForAlignment) {
            onResultPlaced(getMeasureResult());
        }
    }
}
