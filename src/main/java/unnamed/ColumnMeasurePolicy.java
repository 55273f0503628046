/*
 * Lays children out as a column, with height as the main axis and width as the cross axis.
 * measure_3p2s80s passes the constraints and the pixel spacing to the shared RowColumnMeasure
 * routine, which calls back into this policy for constraints, sizes, positions and placement. The
 * four intrinsic methods work the same way on the same split: children with weight 0 take a fixed
 * share of height, and children with a positive weight share what is left in proportion to their
 * weight. Children with a negative weight are left out of every intrinsic sum.
 */
package unnamed;

import java.util.List;

public final class ColumnMeasurePolicy implements MeasurePolicy, RowColumnPolicy {
    public final VerticalArrangement verticalArrangement;
    public final HorizontalAlignment horizontalAlignment;

    public ColumnMeasurePolicy(VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public final void populateMainAxisPositions(int delta, int[] size, int[] outPosition, MeasureScope density) {
        // The arrangement writes each child's main-axis offset into outPosition from the sizes and
        // the main-axis size it is given.
        verticalArrangement.arrange(density, delta, size, outPosition);
    }

    @Override
    public final long createConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean isPrioritizing) {
        // A column's main axis is vertical, so the main-axis bounds become the height range and
        // the width runs from 0 to crossAxisMax; the prioritizing flag only chooses
        // PrioritizedConstraints.create over the plain Constraints.of.
        if (!isPrioritizing) {
            return Constraints.of(0, crossAxisMax, mainAxisMin, mainAxisMax);
        }
        return PrioritizedConstraints.create(0, crossAxisMax, mainAxisMin, mainAxisMax);
    }

    @Override
    public final MeasureResult placeHelper(Placeable[] placeables, MeasureScope measureScope, int beforeCrossAxisAlignmentLine,
            int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize, int[] crossAxisOffset,
            int currentLineIndex, int startIndex, int endIndex) {
        ColumnPlacement placement = new ColumnPlacement(placeables, this, crossAxisLayoutSize, beforeCrossAxisAlignmentLine,
                measureScope, mainAxisPositions);
        // The layout is given width first, so the cross-axis size comes before the main-axis size,
        // with an empty alignment-line map and the placement that positions each placeable.
        return measureScope.layout(crossAxisLayoutSize, mainAxisLayoutSize, EmptyMaps.EMPTY, placement);
    }

    @Override
    public final int mainAxisSize(Placeable placeable) {
        // Column children are measured along the main axis by their height, and along the cross
        // axis by their width below.
        return placeable.height;
    }

    @Override
    public final int crossAxisSize(Placeable placeable) {
        return placeable.width;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColumnMeasurePolicy)) return false;
        ColumnMeasurePolicy policy = (ColumnMeasurePolicy) other;
        if (!verticalArrangement.equals(policy.verticalArrangement)) return false;
        if (!horizontalAlignment.equals(policy.horizontalAlignment)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the arrangement hash times 31 plus the float hash of the alignment's bias.
        int result = verticalArrangement.hashCode() * 31;
        return Float.hashCode(horizontalAlignment.bias) + result;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List parts, int w) {
        // Spacing is rounded to whole pixels once and then added for each gap between adjacent
        // children.
        int height = scope.roundToPx(verticalArrangement.getSpacing());
        if (parts.isEmpty()) {
            return 0;
        }
        int size = parts.size();
        int partMaxW = 0;
        int fixedSpace = 0;
        float totalWeight = 0.0F;
        // Unweighted heights add straight into fixedSpace, while each weighted child sets partMaxW
        // to the largest height needed per unit of weight. Every weighted child then fits when
        // each unit gets that much.
        for (int index = 0; index < size; index++) {
            Measurable child = (Measurable) parts.get(index);
            float weight = LayoutWeights.weight(LayoutWeights.parentData(child));
            int childH = child.maxIntrinsicHeight(w);
            if (weight == 0.0F) {
                fixedSpace += childH;
            } else if (weight > 0.0F) {
                totalWeight += weight;
                partMaxW = Math.max(partMaxW, Math.round(childH / weight));
            }
        }
        // Example: weights 1 and 2 with heights 30 and 40 give 30 and 20 per unit, so partMaxW is
        // 30 and the weighted part is 30 × 3 = 90. Add one unweighted child of 50 and a spacing of
        // 8 over two gaps, and the result is 90 + 50 + 16 = 156.
        int weightUnitSpace = Math.round(partMaxW * totalWeight) + fixedSpace;
        return (parts.size() - 1) * height + weightUnitSpace;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List parts, int h) {
        // The result is the width of the widest child, where each child is asked for its width at
        // the height it would get inside a column of height h.
        int verticalSpacer = scope.roundToPx(verticalArrangement.getSpacing());
        if (parts.isEmpty()) {
            return 0;
        }
        // Starts with the spacing and grows by the height of every unweighted child
        int fixedSpace = Math.min((parts.size() - 1) * verticalSpacer, h);
        int size = parts.size();
        int maxWidth = 0;
        float totalWeight = 0.0F;
        // First pass: each unweighted child gets its max intrinsic height, capped at the height
        // still left. That height is added to fixedSpace and used to ask for the child's width.
        // Weighted children only add to totalWeight here, because their share depends on the total
        // height that unweighted children use up.
        for (int index = 0; index < size; index++) {
            Measurable child = (Measurable) parts.get(index);
            float weight = LayoutWeights.weight(LayoutWeights.parentData(child));
            if (weight == 0.0F) {
                // Integer.MAX_VALUE marks unbounded height and is passed through unchanged, so no
                // subtraction is made from it.
                int childHeight = h == Integer.MAX_VALUE ? Integer.MAX_VALUE : h - fixedSpace;
                int mainAxisSize = Math.min(child.maxIntrinsicHeight(Integer.MAX_VALUE), childHeight);
                fixedSpace += mainAxisSize;
                maxWidth = Math.max(maxWidth, child.maxIntrinsicWidth(mainAxisSize));
            } else if (weight > 0.0F) {
                totalWeight += weight;
            }
        }
        int weightUnitSpace;
        // Leftover height is split per unit of weight. Example: h 200, fixedSpace 80 and
        // totalWeight 3 give 40 per unit, so a weight-2 child is asked for its width at height 80.
        // The value stays unbounded when h is unbounded, and it is 0 when there are no weighted
        // children.
        if (totalWeight == 0.0F) {
            weightUnitSpace = 0;
        } else if (h == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            weightUnitSpace = Math.round(Math.max(h - fixedSpace, 0) / totalWeight);
        }
        int size1 = parts.size();
        // Second pass: each weighted child is asked for its width at its share of the leftover
        // height, which is known only after the first pass.
        for (int index = 0; index < size1; index++) {
            Measurable child = (Measurable) parts.get(index);
            float weight = LayoutWeights.weight(LayoutWeights.parentData(child));
            if (weight > 0.0F) {
                maxWidth = Math.max(
                    maxWidth,
                    child.maxIntrinsicWidth(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return maxWidth;
    }

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope measureScope, List measurables, long constraints) {
        // Height bounds go in as the main-axis bounds and width bounds as the cross-axis bounds. A
        // new placeable array, one slot per child, covers the index range 0 to size.
        return RowColumnMeasure.measure(this, ConstraintsUtil.minHeight(constraints), ConstraintsUtil.minWidth(constraints),
                ConstraintsUtil.maxHeight(constraints), ConstraintsUtil.maxWidth(constraints),
                measureScope.roundToPx(verticalArrangement.getSpacing()), measureScope, measurables,
                new Placeable[measurables.size()], 0, measurables.size(), null, 0);
    }

    /**
     * Uses the same arithmetic as maxIntrinsicHeight, with each child reporting its minimum
     * intrinsic height for width w.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List parts, int w) {
        int height = scope.roundToPx(verticalArrangement.getSpacing());
        if (parts.isEmpty()) {
            return 0;
        }
        int size = parts.size();
        int partMaxW = 0;
        int fixedSpace = 0;
        float totalWeight = 0.0F;
        for (int index = 0; index < size; index++) {
            Measurable child = (Measurable) parts.get(index);
            float weight = LayoutWeights.weight(LayoutWeights.parentData(child));
            // Example: one unweighted child of 20 and weighted children (weight 1, height 10) and
            // (weight 0.5, height 10) give per-unit heights 10 and 20. With spacing 4 the result
            // is round(20 × 1.5) + 20 + 2 × 4 = 58.
            int childH = child.minIntrinsicHeight(w);
            if (weight == 0.0F) {
                fixedSpace += childH;
            } else if (weight > 0.0F) {
                totalWeight += weight;
                partMaxW = Math.max(partMaxW, Math.round(childH / weight));
            }
        }
        int weightUnitSpace = Math.round(partMaxW * totalWeight) + fixedSpace;
        return (parts.size() - 1) * height + weightUnitSpace;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List parts, int h) {
        // The fixed height of each unweighted child still comes from maxIntrinsicHeight, as in
        // maxIntrinsicWidth; only the width queries below use minIntrinsicWidth.
        int verticalSpacer = scope.roundToPx(verticalArrangement.getSpacing());
        if (parts.isEmpty()) {
            return 0;
        }
        // Starts with the spacing and grows by the height of every unweighted child
        int fixedSpace = Math.min((parts.size() - 1) * verticalSpacer, h);
        int size = parts.size();
        int maxWidth = 0;
        float totalWeight = 0.0F;
        for (int index = 0; index < size; index++) {
            Measurable child = (Measurable) parts.get(index);
            float weight = LayoutWeights.weight(LayoutWeights.parentData(child));
            if (weight == 0.0F) {
                int childHeight = h == Integer.MAX_VALUE ? Integer.MAX_VALUE : h - fixedSpace;
                int mainAxisSize = Math.min(child.maxIntrinsicHeight(Integer.MAX_VALUE), childHeight);
                fixedSpace += mainAxisSize;
                // The widest minimum width seen so far is kept, measured at the height this child
                // was given in the line above.
                maxWidth = Math.max(maxWidth, child.minIntrinsicWidth(mainAxisSize));
            } else if (weight > 0.0F) {
                totalWeight += weight;
            }
        }
        int weightUnitSpace;
        if (totalWeight == 0.0F) {
            weightUnitSpace = 0;
        } else if (h == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            // The same per-unit split as in maxIntrinsicWidth: leftover height is clamped at 0 and
            // then divided by totalWeight.
            weightUnitSpace = Math.round(Math.max(h - fixedSpace, 0) / totalWeight);
        }
        int size1 = parts.size();
        for (int index = 0; index < size1; index++) {
            Measurable child = (Measurable) parts.get(index);
            float weight = LayoutWeights.weight(LayoutWeights.parentData(child));
            if (weight > 0.0F) {
                maxWidth = Math.max(
                    maxWidth,
                    child.minIntrinsicWidth(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return maxWidth;
    }

    @Override
    public final String toString() {
        return "ColumnMeasurePolicy(verticalArrangement=" + verticalArrangement + ", horizontalAlignment=" + horizontalAlignment + ")";
    }
}
