/*
 * Arranges child widgets as chains or as a grid of connected anchors. It also sizes children whose
 * dimension behaviour is 3, using a measurer taken from the parent container. computeWidth and
 * computeHeight pick a child's size from its dimension type, and call applyMeasure when a
 * percentage changes that size. applyMeasure fills the shared measureParams, runs the measurer and
 * copies the results back into the widget. layout runs the superclass layout, then, depending on
 * chainMode, applies the first chain helper, applies every helper, or links grid heads and cells;
 * it clears needsLayout at the end.
 */
package unnamed;

import java.util.ArrayList;

public final class FlexibleChainLayout extends WidgetContainer {

    /**
     * One object is reused for every applyMeasure call: its inputs are overwritten and its outputs
     * read back each time, so measurements must not overlap.
     */
    public MeasureParams measureParams;

    /**
     * Stays null until applyMeasure copies it from the parent container's sharedMeasurer.
     */
    public Measurer measurer;

    public int horizontalStyle;

    public int verticalStyle;

    public int leftMargin;

    public int topMargin;

    public int horizontalMargin;

    public int verticalMargin;

    public float horizontalFlowBias;

    public float verticalFlowBias;

    public float horizontalSpacing;

    public float verticalSpacing;

    public float horizontalWeight;

    public float verticalWeight;

    public int horizontalChainGap;

    public int verticalChainGap;

    public int horizontalPadding;

    public int verticalPadding;

    /**
     * Selects the branch in layout: 0 applies only the first helper, 1 applies every helper, 2
     * builds the grid, and any other value connects nothing.
     */
    public int chainMode;

    public int childCount;

    /**
     * In the grid, 1 means cells are stored column by column; any other value means row by row.
     */
    public int packingMode;

    public ArrayList helperList;

    public ConstraintWidget[] verticalChains;

    public ConstraintWidget[] horizontalChains;

    /**
     * Index 0 holds the grid's column count and index 1 its row count.
     */
    public int[] chainSizes;

    /**
     * layout resets only the first gridCellCount entries, but it reads cells up to the array's
     * length.
     */
    public ConstraintWidget[] gridCells;

    public int gridCellCount;

    public int topPadding;

    public int bottomPadding;

    public int leftPadding;

    public int rightPadding;

    public int leftInset;

    public int rightInset;

    public boolean needsLayout;

    public int topInset;

    public int bottomInset;

    @Override
    public final void invalidateChildren() {
        ConstraintWidget child;

        // Only the first widgetCount slots are visited; null slots are skipped.
        for (int i = 0; i < widgetCount; i++) {
            child = widgets[i];
            if (child != null) {
                child.needsUpdate = true;
            }
        }
    }

    /**
     * Returns 0 for a null child, and the current width whenever behaviors[1] is not 3.
     */
    public final int computeWidth(ConstraintWidget child, int remaining) {
        if (child == null) {
            return 0;
        }
        int[] behaviors = child.behaviors;
        // Non-expanding types return direct width
        if (behaviors[1] != 3) {
            return child.getWidth();
        }
        // Type 0 yields 0. Types 1 and any unlisted type keep the current width. Type 3 rounds
        // height × dimensionRatio: height 41 with ratio 1.5 gives 61.5 + 0.5, cast to 62.
        int type = child.horizontalDimType;
        if (type == 0) {
            return 0;
        }
        if (type == 2) {
            // The cast truncates, so remaining 301 with percent 0.5 gives 150.
            int width = (int) (remaining * child.horizontalPercent);
            // The measurer only runs when the percentage size differs from the current width, so
            // repeating a call with the same remaining space does not remeasure.
            if (width != child.getWidth()) {
                child.measured = true;
                applyMeasure(behaviors[0], child.getHeight(), 1, width, child);
            }
            return width;
        }
        if (type == 1) {
            return child.getWidth();
        }
        if (type == 3) {
            return (int) ((child.getHeight() * child.dimensionRatio) + 0.5f);
        }
        return child.getWidth();
    }

    /**
     * Mirrors computeWidth for heights, but tests behaviors[0] and uses the vertical type, percent
     * and ratio: width 41 with ratio 1.5 gives 62.
     */
    public final int computeHeight(ConstraintWidget child, int remaining) {
        if (child == null) {
            return 0;
        }
        int[] behaviors = child.behaviors;
        // Non-expanding types return direct height
        if (behaviors[0] != 3) {
            return child.getHeight();
        }
        int type = child.verticalDimType;
        if (type == 0) {
            return 0;
        }
        // Remaining 200 with percent 0.25 gives 50, and the child is remeasured only when its
        // height is not already 50.
        if (type == 2) {
            int height = (int) (remaining * child.verticalPercent);
            if (height != child.getHeight()) {
                child.measured = true;
                applyMeasure(1, height, behaviors[1], child.getWidth(), child);
            }
            return height;
        }
        if (type == 1) {
            return child.getHeight();
        }
        if (type == 3) {
            return (int) ((child.getWidth() * child.dimensionRatio) + 0.5f);
        }
        return child.getHeight();
    }

    /**
     * Copies the two behaviours and two spans into measureParams, runs the measurer, then writes
     * the measured width, height, resolved flag and wrap flag back into target.
     */
    public final void applyMeasure(int horizontalBehavior, int horizontalSpan, int verticalBehavior, int verticalSpan, ConstraintWidget target) {
        MeasureParams scope = this.measureParams;
        Measurer measurer;
        // Take the measurer from the parent chain when none is set yet
        while (true) {
            measurer = this.measurer;
            if (measurer != null) {
                break;
            }
            ConstraintContainer container = parent;
            if (container == null) {
                break;
            }
            this.measurer = container.sharedMeasurer;
        }
        // The measurer reads these inputs and writes its results into the same params object,
        // which are read back after the call.
        scope.horizontalBehavior = horizontalBehavior;
        scope.verticalBehavior = verticalBehavior;
        scope.width = horizontalSpan;
        scope.height = verticalSpan;
        measurer.measure(target, scope);
        target.setWidth(scope.measuredWidth);
        target.setHeight(scope.measuredHeight);
        target.resolved = scope.resolved;
        target.setWrapFlag(scope.wrapFlag);
    }

    @Override
    public final void layout(ConstraintSystem system, boolean rtl) {
        ArrayList constraintHelpers = helperList;

        // The superclass layout runs before any chain or grid connection is made here.
        super.layout(system, rtl);
        // Right-to-left order comes from the parent's flag, not from the rtl argument; with no
        // parent, the order is left to right.
        boolean isRtl = parent != null && parent.rtl;

        int helperCount;

        switch (this.chainMode) {
            case 0:
                helperCount = constraintHelpers.size();
                // Only the first helper is applied, with index 0 and true for its last-element
                // flag.
                if (helperCount > 0) {
                    ((ChainHelper) constraintHelpers.get(0)).apply(0, isRtl, true);
                }

                break;
            case 1:
                helperCount = constraintHelpers.size();
                for (int i = 0; i < helperCount; i++) {
                    ChainHelper helper = (ChainHelper) constraintHelpers.get(i);
                    // Only the final helper gets true: with 3 helpers, indices 0 and 1 get false
                    // and index 2 gets true.
                    helper.apply(i, isRtl, (helperCount - 1) == i);
                }
                break;
            case 2:
                // Precondition
                if (chainSizes == null || horizontalChains == null || verticalChains == null) {
                    // When any of the three arrays is missing, the grid branch connects nothing,
                    // but needsLayout is still cleared below.
                    break;
                }
                // Phase 0: reset all cells
                for (int i = 0; i < gridCellCount; i++) {
                    gridCells[i].reset();
                }
                int columnCount = chainSizes[0];
                int rowCount = chainSizes[1];
                // Phase 1: chain the visible column heads horizontally
                float horizontalBias = this.horizontalFlowBias;
                ConstraintWidget previous = null;
                for (int i = 0; i < columnCount; i++) {
                    int columnIndex;
                    // Walk the columns from the end in RTL
                    if (isRtl) {
                        columnIndex = columnCount - i - 1;
                        // In right-to-left order the flow bias is mirrored, so 0.2 becomes 0.8.
                        horizontalBias = 1.0f - this.horizontalFlowBias;
                    } else {
                        columnIndex = i;
                    }
                    ConstraintWidget rootWidget = horizontalChains[columnIndex];
                    // A hidden head (visibility 8) is skipped but i still advances, so if the head
                    // at i == 0 is hidden, no head is attached to the parent's left edge.
                    if (rootWidget == null || rootWidget.visibility == 8) {
                        continue;
                    }
                    ConstraintAnchor leftAnchor = rootWidget.left;
                    // The first head is attached to the parent's left, the last to the parent's right
                    if (i == 0) {
                        rootWidget.connect(leftAnchor, left, leftInset);
                        rootWidget.horizontalChainStyle = this.horizontalStyle;
                        rootWidget.horizontalBias = horizontalBias;
                    }
                    if (i == columnCount - 1) {
                        rootWidget.connect(rootWidget.right, right, rightInset);
                    }
                    // Each visible head after the first is linked both ways to the previous
                    // visible head, separated by horizontalChainGap.
                    if (i > 0 && previous != null) {
                        ConstraintAnchor rightAnchor = previous.right;
                        rootWidget.connect(leftAnchor, rightAnchor, horizontalChainGap);
                        previous.connect(rightAnchor, leftAnchor, 0);
                    }
                    previous = rootWidget;
                }
                // Phase 2: chain the visible row heads vertically
                for (int i = 0; i < rowCount; i++) {
                    // Row heads are walked in index order whatever the text direction.
                    ConstraintWidget rootWidget = verticalChains[i];
                    if (rootWidget == null || rootWidget.visibility == 8) {
                        continue;
                    }
                    ConstraintAnchor topAnchor = rootWidget.top;
                    // The first head is attached to the parent's top, the last to the parent's bottom
                    if (i == 0) {
                        rootWidget.connect(topAnchor, top, topPadding);
                        rootWidget.verticalChainStyle = verticalStyle;
                        rootWidget.verticalBias = this.verticalFlowBias;
                    }
                    if (i == rowCount - 1) {
                        rootWidget.connect(rootWidget.bottom, bottom, bottomPadding);
                    }
                    // Consecutive visible row heads are linked both ways, separated by
                    // verticalChainGap.
                    if (i > 0 && previous != null) {
                        ConstraintAnchor bottomAnchor = previous.bottom;
                        rootWidget.connect(topAnchor, bottomAnchor, verticalChainGap);
                        previous.connect(bottomAnchor, topAnchor, 0);
                    }
                    previous = rootWidget;
                }
                // Phase 3: align every other visible cell with its column head and its row head
                for (int i = 0; i < columnCount; i++) {
                    for (int j = 0; j < rowCount; j++) {
                        // With 3 columns and 2 rows, the cell at column 1, row 1 is index 1*3+1 =
                        // 4 by rows, or 1*2+1 = 3 by columns.
                        int cellIndex = j * columnCount + i;
                        if (packingMode == 1) {
                            cellIndex = i * rowCount + j;
                        }
                        // Indices beyond the array are skipped, so when there are fewer cells than
                        // columns × rows the missing positions are simply not connected.
                        if (cellIndex >= gridCells.length) {
                            continue;
                        }
                        ConstraintWidget cell = gridCells[cellIndex];
                        if (cell == null || cell.visibility == 8) {
                            continue;
                        }
                        ConstraintWidget h = horizontalChains[i];
                        ConstraintWidget v = verticalChains[j];
                        // A cell that is its own column head keeps its chain links. Every other
                        // cell is pinned with margin 0 to the head's left and right anchors, so it
                        // shares the head's horizontal extent.
                        if (cell != h) {
                            cell.connect(cell.left, h.left, 0);
                            cell.connect(cell.right, h.right, 0);
                        }
                        // Likewise, each cell except the row head takes the row head's top and
                        // bottom anchors.
                        if (cell != v) {
                            cell.connect(cell.top, v.top, 0);
                            cell.connect(cell.bottom, v.bottom, 0);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Cleared on every path, including the branches that connect nothing.
        needsLayout = false;
    }
}
