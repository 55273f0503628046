/*
 * Gives Column children their weight, align and alignBy modifiers by forwarding each call to
 * Compose's ColumnScopeInstance. Every method first unwraps the incoming modifier with
 * ModifierCompanion.unwrap, so Compose receives its own Modifier chain; the two-argument weight
 * starts from the empty Modifier.Companion and wraps its result back into a ModifierCompanion. One
 * shared INSTANCE exists, with no state of its own.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measured;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import kotlin.jvm.functions.Function1;

/** ColumnScopeInstance under the lowered code's names; every member goes to the real one. */
public final class ColumnScopeObject implements dl0 {
    public static final ColumnScopeObject INSTANCE = new ColumnScopeObject();

    private ColumnScopeObject() {
    }

    /** Modifier.weight(weight, fill) in this column. */
    public ModifierCompanion weight(float weight, boolean fill) {
        // Example: weight(2f, true) yields a chain holding only that weight modifier, which a
        // caller can then extend.
        return ModifierCompanion.wrap(weight(Modifier.Companion, weight, fill));
    }

    @Override
    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return ColumnScopeInstance.INSTANCE.weight(ModifierCompanion.unwrap(modifier), weight, fill);
    }

    @Override
    public Modifier align(Modifier modifier, Alignment.Horizontal alignment) {
        return ColumnScopeInstance.INSTANCE.align(ModifierCompanion.unwrap(modifier), alignment);
    }

    @Override
    public Modifier alignBy(Modifier modifier, VerticalAlignmentLine alignmentLine) {
        return ColumnScopeInstance.INSTANCE.alignBy(ModifierCompanion.unwrap(modifier), alignmentLine);
    }

    @Override
    public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> alignmentLineBlock) {
        return ColumnScopeInstance.INSTANCE.alignBy(ModifierCompanion.unwrap(modifier), alignmentLineBlock);
    }
}
