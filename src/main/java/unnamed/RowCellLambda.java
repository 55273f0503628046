/*
 * Composable slot that draws one table cell's text: it keeps the row's cell list, the cell index,
 * the header flag and the colour scheme, and hands them to TableContentKt.cellText with the
 * composer and the unboxed changed value.
 */
package unnamed;

import de.dalbevik.needafile.viewer.document.TableContentKt;
import java.util.List;

/** The text of one table cell. */
public final class RowCellLambda implements kotlin.jvm.functions.Function2 {
    private final List cells;
    private final int index;
    private final boolean isHeader;
    private final ColorScheme colors;

    public RowCellLambda(List cells, int index, boolean isHeader, ColorScheme colors) {
        this.cells = cells;
        this.index = index;
        this.isHeader = isHeader;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return TableContentKt.cellText(cells, index, isHeader, colors, (Composer) composer, ((Number) changed).intValue());
    }
}
