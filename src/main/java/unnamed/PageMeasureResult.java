/*
 * Holds the measure result of a paged list layout. Width, height, alignment lines, rulers,
 * placement and layer block all come from the wrapped MeasuredLayout, while the extra fields
 * record the scroll position, viewport and visible items of that pass. copyWithScrollDelta lets a
 * small scroll reuse the pass: it shifts the visible items in place and returns a new result that
 * shares the same item list and wrapped layout. It returns null for any delta this shortcut cannot
 * handle.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class PageMeasureResult implements MeasuredLayout {
    public final LineInfo firstLine;
    /**
     * Scroll offset into firstLine; the shortcut accepts only new offsets from 0 up to, but not
     * including, that line's size.
     */
    public final int firstLineOffset;
    public final boolean canScrollForward;
    public final float consumedScroll;
    public final MeasuredLayout measureResult;
    public final float scrollBackAmount;
    /**
     * When true, copyWithScrollDelta always returns null.
     */
    public final boolean remeasureNeeded;
    public final EditorScope scope;
    public final DensityProvider density;
    public final int slotsPerLine;
    public final BodyBuilder keyMapper;
    public final BodyBuilder infoMapper;
    public final int lineCount;
    /**
     * Shared by every copy made by copyWithScrollDelta, whose item offsets are changed in place.
     */
    public final List visibleItems;
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final int totalItemsCount;
    public final AxisOrientation orientation;
    public final int afterContentPadding;
    public final int mainAxisSpacing;

    public PageMeasureResult(LineInfo firstLine, int firstLineOffset, boolean canScrollForward, float consumedScroll,
            MeasuredLayout measureResult, float scrollBackAmount, boolean remeasureNeeded, EditorScope scope,
            DensityProvider density, int slotsPerLine, BodyBuilder keyMapper, BodyBuilder infoMapper, int lineCount,
            List visibleItems, int viewportStartOffset, int viewportEndOffset, int totalItemsCount,
            AxisOrientation orientation, int afterContentPadding, int mainAxisSpacing) {
        this.firstLine = firstLine;
        this.firstLineOffset = firstLineOffset;
        this.canScrollForward = canScrollForward;
        this.consumedScroll = consumedScroll;
        this.measureResult = measureResult;
        this.scrollBackAmount = scrollBackAmount;
        this.remeasureNeeded = remeasureNeeded;
        this.scope = scope;
        this.density = density;
        this.slotsPerLine = slotsPerLine;
        this.keyMapper = keyMapper;
        this.infoMapper = infoMapper;
        this.lineCount = lineCount;
        this.visibleItems = visibleItems;
        this.viewportStartOffset = viewportStartOffset;
        this.viewportEndOffset = viewportEndOffset;
        this.totalItemsCount = totalItemsCount;
        this.orientation = orientation;
        this.afterContentPadding = afterContentPadding;
        this.mainAxisSpacing = mainAxisSpacing;
    }

    @Override
    public final int getWidth() {
        return this.measureResult.getWidth();
    }

    @Override
    public final Map getAlignmentLines() {
        return this.measureResult.getAlignmentLines();
    }

    @Override
    public final void placeChildren() {
        this.measureResult.placeChildren();
    }

    @Override
    public final BodyBuilder getRulers() {
        return this.measureResult.getRulers();
    }

    @Override
    public final BinaryFunction getPlacement() {
        return this.measureResult.getPlacement();
    }

    @Override
    public final BodyBuilder getLayerBlock() {
        return this.measureResult.getLayerBlock();
    }

    /**
     * Returns a copy shifted by the given scroll delta without remeasuring, or null when the
     * delta cannot be applied to the currently visible items.
     */
    public final PageMeasureResult copyWithScrollDelta(int delta, boolean updateAnimations) {
        // Every guard that fails falls through to the final null.
        if (!this.remeasureNeeded) {
            List items = this.visibleItems;
            if (!items.isEmpty()) {
                LineInfo line = this.firstLine;
                if (line != null) {
                    int size = line.size;
                    // The offset moves against the delta and must stay within the first line;
                    // offset 30 in a line of size 100 accepts delta 20 (new offset 10) but rejects
                    // delta 40 (new offset -10).
                    int newOffset = firstLineOffset - delta;
                    if (newOffset >= 0 && newOffset < size) {
                        MeasuredItem first = (MeasuredItem) ListUtils.first(items);
                        MeasuredItem last = (MeasuredItem) ListUtils.last(items);
                        // A non-scrollable item at either end of the visible list disables the
                        // shortcut.
                        if (!first.nonScrollable && !last.nonScrollable) {
                            int end = this.viewportEndOffset;
                            int start = this.viewportStartOffset;
                            AxisOrientation orientation = this.orientation;
                            // For a negative delta, the smaller of the first item's end past the
                            // viewport start and the last item's end past the viewport end must
                            // exceed the scroll amount; ends 15 and 40 past with delta -20 give
                            // min 15 <= 20, so null.
                            if (delta < 0) {
                                int firstOffset = ItemMath.mainAxisOffset(first, orientation);
                                int firstEnd = first.getMainAxisSize() + firstOffset - start;
                                int lastOffset = ItemMath.mainAxisOffset(last, orientation);
                                if (Math.min(firstEnd, last.getMainAxisSize() + lastOffset - end) <= -delta) {
                                    return null;
                                }
                            } else if (Math.min(start - ItemMath.mainAxisOffset(first, orientation),
                                    end - ItemMath.mainAxisOffset(last, orientation)) <= delta) {
                                // For a zero or positive delta, the smaller of start minus first
                                // offset and end minus last offset must exceed delta; start 0,
                                // first at -25, end 500 and last at 480 give 20, so delta 20
                                // returns null and delta 10 proceeds.
                                return null;
                            }
                            int count = items.size();
                            for (int i = 0; i < count; i++) {
                                MeasuredItem item = (MeasuredItem) items.get(i);
                                // Non-scrollable items keep their offsets.
                                if (!item.nonScrollable) {
                                    // The cross axis half is kept, and delta is added to the main
                                    // axis half as an int wrapped back into 32 bits; high 5 with
                                    // low 100 as main axis and delta -10 becomes high 5 with low 90.
                                    long offset = item.offset;
                                    int mainBefore = ItemMath.mainAxisOffset(item, orientation);
                                    // Shift the low half of the packed offset, or the high half
                                    // when that is the main axis
                                    item.offset = (long) (int) (offset >> 32) << 32 | (int) (offset & 0xffffffffL) + delta & 0xffffffffL;
                                    if (ItemMath.mainAxisOffset(item, orientation) != mainBefore + delta) {
                                        item.offset = (long) ((int) (offset >> 32) + delta) << 32 | offset & 0xffffffffL;
                                    }
                                    // With updateAnimations, each placeable index of the item
                                    // refreshes its animation under the item key.
                                    if (updateAnimations) {
                                        int placeableCount = item.placeables.size();
                                        for (int j = 0; j < placeableCount; j++) {
                                            item.animations.refresh(j, item.key);
                                        }
                                    }
                                }
                            }
                            // Once a positive delta is applied, the copy reports it can scroll
                            // forward; otherwise the old value is kept.
                            boolean scrollsForward = this.canScrollForward || delta > 0;
                            // The copy's consumedScroll is this delta alone, not added to the
                            // previous value.
                            float consumed = delta;
                            return new PageMeasureResult(this.firstLine, newOffset, scrollsForward, consumed, measureResult,
                                    this.scrollBackAmount, this.remeasureNeeded, scope, this.density, slotsPerLine, keyMapper,
                                    infoMapper, lineCount, visibleItems, this.viewportStartOffset, this.viewportEndOffset,
                                    totalItemsCount, this.orientation, afterContentPadding, mainAxisSpacing);
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final int getHeight() {
        return this.measureResult.getHeight();
    }

    /**
     * Width goes in the high 32 bits and height in the low 32 bits; 300 by 200 packs to (300L <<
     * 32) | 200.
     */
    public final long getPackedSize() {
        MeasuredLayout result = this.measureResult;
        return (long) result.getWidth() << 32 | result.getHeight() & 0xffffffffL;
    }
}
