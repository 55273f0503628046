/*
 * Draws one body row of the lazy table per list index: it takes the row at that index from the
 * matching rows and draws it with TableRow using the shared column widths. It skips when neither
 * the item scope nor the index changed and no force bit is set.
 */
package de.dalbevik.needafile.viewer.document;

import java.util.List;

import unnamed.LazyItemBody;
import unnamed.LazyItemScope;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

public final class TableItemBody implements LazyItemBody {
    final List items;
    final List widths;

    public TableItemBody(List items, List widths) {
        this.items = items;
        this.widths = widths;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    /**
     * $changed holds the item scope's bits (4 changed, 2 same) and the index's bits (32 and 16);
     * 147 keeps bit 0 plus both "same" bits.
     */
    public final void invoke(LazyItemScope $this$items, int it, Composer $composer, int $changed) {
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed($this$items) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(it) ? 32 : 16;
        }
        boolean shouldRun = ($dirty & 147) != 146;
        int force = $dirty & 1;
        ComposerImpl composer = $composer;
        if (composer.shouldExecute(force, shouldRun)) {
            // The index comes from addItems sized to the matching rows, so it stays within items.
            List row = (List) this.items.get(it);
            composer.startReplaceGroup(-204895534);
            // alternate rows are shaded
            TableContentKt.TableRow(row, this.widths, false, (it % 2) == 1, composer, 0, 4);
            composer.end(false);
            return;
        }
        composer.skipToGroupEnd();
    }
}
