/*
 * Captures a table content call so it can be rerun: invoke wraps the composer, reads the force
 * value and sends everything to the empty-table or table restart chosen by kind.
 */
package unnamed;

import de.dalbevik.needafile.viewer.document.Sheet;
import de.dalbevik.needafile.viewer.document.TableContentKt;

/** TableContent's restart block (kind 0 from its empty state, 1 from the table). */
public final class TableContentUpdate implements kotlin.jvm.functions.Function2 {
    private final Sheet sheet;
    private final String query;
    private final Padding contentPadding;
    private final int changed;
    private final byte kind;

    public TableContentUpdate(Sheet sheet, String query, Padding contentPadding, int changed, byte kind) {
        this.sheet = sheet;
        this.query = query;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        Composer wrapped = Composer.wrap((androidx.compose.runtime.Composer) composer);
        // Taken as any Number, so an Integer or another numeric box works.
        int forced = ((Number) force).intValue();
        // Only kind 0 reaches restartEmptyTable; every other kind, not just 1, goes to
        // restartTable.
        return kind == 0 ? TableContentKt.restartEmptyTable(sheet, query, contentPadding, changed, wrapped, forced)
                : TableContentKt.restartTable(sheet, query, contentPadding, changed, wrapped, forced);
    }
}
