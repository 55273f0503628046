/*
 * Placement block run with a PlacementContext that positions already-measured children in one of
 * three arrangements, chosen by kind. Kind 0 places a single item in a box. Kind 1 places a column
 * of items at precomputed y offsets, using per-item or default horizontal alignment. Kind 2 places
 * a row, with leading items at the start and trailing items after an offset. The constructors fill
 * the shared slots differently per kind and invoke casts them back, so the slot order must match
 * the kind.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutLambda implements BodyBuilder {
    public final Object content;
    public final LayoutScope measureScope;
    public final Object layout;
    public final int spacing;
    public final Object extras;
    public final int size;
    public final byte kind;

    /**
     * Kind 1: spacing is the width that items are aligned within, size is passed on to per-item
     * cross alignment, and extras holds one y offset per item.
     */
    public LayoutLambda(LayoutItem[] rowItems, ColumnMeasurePolicy columnPolicy, int requiredWidth, int i, LayoutScope scope, int[] rowOffsets) {
        this.kind = (byte) 1;
        this.content = rowItems;
        this.layout = columnPolicy;
        this.spacing = requiredWidth;
        this.size = i;
        this.measureScope = scope;
        this.extras = rowOffsets;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object extra = this.extras;
        Object item = this.layout;
        LayoutScope scope = this.measureScope;
        Object source = this.content;
        byte b = this.kind;
        // i is the loop counter for kinds 1 and 2, so it must start at zero.
        int i = 0;
        switch (b) {
            case 0:
                LayoutItem placed = (LayoutItem) source;
                MeasurableItem measurable = (MeasurableItem) item;
                BoxLayoutPolicy policy = (BoxLayoutPolicy) extra;
                PlacementContext layout = (PlacementContext) arg;
                LayoutDirection direction = scope.getLayoutDirection();
                // Forwards the two stored ints and the policy's alignment, together with the
                // scope's current layout direction.
                BoxLayouts.placeInBox(layout, placed, measurable, direction, this.spacing, this.size, policy.alignment);
                return unit;
            case 1:
                LayoutItem[] placeables = (LayoutItem[]) source;
                ColumnMeasurePolicy columnMeasurePolicy = (ColumnMeasurePolicy) item;
                int[] rowHeights = (int[]) extra;
                PlacementContext layout2 = (PlacementContext) arg;
                int length = placeables.length;
                int index = 0;
                while (i < length) {
                    LayoutItem placeable = placeables[i];
                    // index advances in step with i, so rowOffsets needs at least one entry per
                    // item or the read throws ArrayIndexOutOfBoundsException.
                    int nextIndex = index + 1;
                    Object data = placeable.parentData();
                    // Parent data of any other type is treated as absent.
                    ChildLayoutData childData = (ChildLayoutData) (!(data instanceof ChildLayoutData) ? null : data);
                    LayoutDirection layoutDirection = scope.getLayoutDirection();
                    ComposableLambda2 e2 = (childData != null) ? childData.crossAlignment : null;
                    int currentWidth = this.spacing;
                    // An item's own cross alignment wins. Otherwise the policy's horizontal
                    // alignment places the item's width within spacing; if that alignment centres,
                    // a 40-wide item in 100 lands at x 30.
                    int i4 = (e2 != null) ? e2.alignCross(currentWidth, placeable.width, layoutDirection, placeable, this.size) : columnMeasurePolicy.horizontalAlignment.align(placeable.width, currentWidth, layoutDirection);
                    PlacementContext.place(layout2, placeable, i4, rowHeights[index]);
                    i++;
                    index = nextIndex;
                }
                return unit;
            default:
                ArrayList leadingItems = (ArrayList) source;
                SlotRowState insets = (SlotRowState) item;
                ArrayList trailingItems = (ArrayList) extra;
                PlacementContext layout3 = (PlacementContext) arg;
                int size = leadingItems.size();
                int i2 = 0;
                int i3;
                // Leading items sit at the start, vertically centred.
                while (true) {
                    i3 = this.size;
                    if (i2 >= size) {
                        break;
                    }
                    LayoutItem placeable2 = (LayoutItem) leadingItems.get(i2);
                    // Centres with integer division: in a height of 48, an item 21 high gets top
                    // 13.
                    PlacementContext.place(layout3, placeable2, 0, (i3 - placeable2.height) / 2);
                    i2++;
                }
                int gap = scope.roundToPx(Dimensions.gap);
                int start = scope.roundToPx(8.0f) + gap;
                ValueSource toRemove = insets.trailingOffset;
                // Trailing x is 8 rounded to px, plus the gap, plus the live trailing offset when
                // one is tracked, or spacing otherwise. For example, 16 px, 12 px and spacing 100
                // give 128.
                int g = start + (toRemove != null ? ((Number) toRemove.current()).intValue() : this.spacing);
                int size2 = trailingItems.size();
                // All trailing items share the same x, and only their vertical centring differs.
                while (i < size2) {
                    LayoutItem placeable3 = (LayoutItem) trailingItems.get(i);
                    int top = (i3 - placeable3.height) / 2;
                    PlacementContext.place(layout3, placeable3, g, top);
                    i++;
                }
                return unit;
        }
    }

    /**
     * Kind 2: spacing is the fallback trailing offset, and size is the height items are centred
     * in.
     */
    public LayoutLambda(ArrayList leadingItems, LayoutScope scope, SlotRowState slotState, int i, ArrayList trailingItems, int i2) {
        this.kind = (byte) 2;
        this.content = leadingItems;
        this.measureScope = scope;
        this.layout = slotState;
        this.spacing = i;
        this.extras = trailingItems;
        this.size = i2;
    }

    /**
     * Kind 0: a single item and its measurable, two ints passed on to box placement, and the box
     * policy.
     */
    public LayoutLambda(LayoutItem item, MeasurableItem measurable, LayoutScope scope, int i, int i2, BoxLayoutPolicy policy) {
        this.kind = (byte) 0;
        this.content = item;
        this.layout = measurable;
        this.measureScope = scope;
        this.spacing = i;
        this.size = i2;
        this.extras = policy;
    }
}
