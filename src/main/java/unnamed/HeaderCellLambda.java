/*
 * Draws a table's header row as a lazy list item. It captures the sheet and its column widths, and
 * on each call it passes the item scope, index, composer and flags to headerRow.
 */
package unnamed;

import de.dalbevik.needafile.viewer.document.Sheet;
import de.dalbevik.needafile.viewer.document.TableContentKt;
import java.util.List;

/** An app lambda picked by kind: kind 4 draws the table's header row (item scope, index). */
public final class HeaderCellLambda implements kotlin.jvm.functions.Function4 {
    private final Sheet sheet;
    private final List widths;
    private final byte kind;

    public HeaderCellLambda(Sheet sheet, List widths, byte kind) {
        this.sheet = sheet;
        this.widths = widths;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        // Index and flags are read through Number.intValue, so an Integer or a Long both work. For
        // example, Long 3 becomes 3.
        return TableContentKt.headerRow(sheet, widths, (LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
    }
}
