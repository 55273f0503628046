/*
 * Captures one table row call so it can be rerun: invoke wraps the composer and passes the cells,
 * widths, header and even flags, changed, defaults and the force value to
 * TableContentKt.restartTableRow.
 */
package unnamed;

import de.dalbevik.needafile.viewer.document.TableContentKt;
import java.util.List;

/** TableRow's restart block. */
public final class TableRowUpdate implements kotlin.jvm.functions.Function2 {
    private final List cells;
    private final List widths;
    private final boolean isHeader;
    private final boolean isEven;
    private final int changed;
    private final int defaults;

    public TableRowUpdate(List cells, List widths, boolean isHeader, boolean isEven, int changed, int defaults) {
        this.cells = cells;
        this.widths = widths;
        this.isHeader = isHeader;
        this.isEven = isEven;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // force may be any Number; the composer must be Compose's Composer, or the cast throws.
        return TableContentKt.restartTableRow(cells, widths, isHeader, isEven, changed, defaults,
                Composer.wrap((androidx.compose.runtime.Composer) composer), ((Number) force).intValue());
    }
}
