/*
 * Adjusts a pager's fling target by snapping it to page strides. It first asks the wrapped
 * strategy for a target, then decides whether the fling overshoots. Without an overshoot, it
 * returns the offset back to the current page edge, or one stride further when forwardState holds
 * (reversed for RTL), clamped to one pageSize either way. With an overshoot, it steps whole
 * strides from the scroll offset until it reaches or passes the target. In right-to-left
 * horizontal layouts, the offset is mirrored against the stride.
 */
package unnamed;

import java.util.Map;

public final class OffsetCalculator implements OffsetStrategy {
    public final PagerModel state;
    public final OffsetStrategy delegate;
    public final LayoutDirection layoutDirection;

    public OffsetCalculator(PagerModel pagerState, OffsetStrategy decay, LayoutDirection layoutDirection) {
        this.state = pagerState;
        this.delegate = decay;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final float calculate(float currentTarget, float velocity, float pageSize) {
        float target = this.delegate.calculate(currentTarget, velocity, pageSize);
        boolean overshoots = false;
        // A positive currentTarget overshoots when currentTarget plus velocity exceeds pageSize.
        // Otherwise the sum must be at most 1.0: -5 with velocity 3 gives -2, which overshoots.
        if (currentTarget > 0.0f) {
            if (currentTarget + velocity > pageSize) {
                overshoots = true;
            }
        } else {
            Map entries = SharedRegistry.entries;
            if (currentTarget + velocity <= 1.0f) {
                overshoots = true;
            }
        }
        float abs = Math.abs(target);
        PagerModel pager = this.state;
        // Without an overshoot the result is clamped to one page in either direction.
        if (abs == 0.0f || !overshoots) {
            int abs2 = Math.abs(pager.scrollOffset);
            ObservableValue forwardState = pager.forwardState;
            // The int offset is below 1e-6 only when it is 0, and in that case the result is 0 at
            // once.
            if (abs2 < 1.0E-6d) {
                return 0.0f;
            }
            // Under right-to-left horizontal layout, offset o becomes stride minus o: stride 300
            // and offset 120 give 180.
            int paddingStart = (this.layoutDirection == LayoutDirection.Rtl && pager.layoutInfo().orientation == Orientation.Horizontal) ? pager.pageStride() + (pager.scrollOffset * (-1)) : pager.scrollOffset;
            float n = paddingStart * (-1.0f);
            if (this.layoutDirection == LayoutDirection.Rtl && pager.layoutInfo().orientation == Orientation.Horizontal) {
                if (!((Boolean) forwardState.getValue())) {
                    n += pager.pageStride();
                }
            } else if ((Boolean) forwardState.getValue()) {
                n += pager.pageStride();
            }
            // For example, -120 plus stride 300 is 180, which is returned unchanged when pageSize
            // is at least 180.
            return Ranges.clamp(n, -pageSize, pageSize);
        }
        int n2 = (this.layoutDirection == LayoutDirection.Rtl && pager.layoutInfo().orientation == Orientation.Horizontal) ? pager.pageStride() + (pager.scrollOffset * (-1)) : pager.scrollOffset;
        float f = n2 * (-1.0f);
        // Walks outward by whole strides until f reaches the target. With f -120, stride 300 and
        // target 500, f goes 180, 480, then 780, which is returned.
        while (target > 0.0f && f < target) {
            f += pager.pageStride();
        }
        while (target < 0.0f && f > target) {
            f -= pager.pageStride();
        }
        return f;
    }
}
