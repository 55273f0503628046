/*
 * A single shared RowScope whose members forward to foundation's RowScopeInstance. weight unwraps
 * the incoming modifier, applies the real weight and wraps the result again, so callers get a
 * ModifierCompanion back; the align methods pass the modifier through unchanged and return plain
 * Modifiers.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Measured;
import kotlin.jvm.functions.Function1;

/** foundation's RowScopeInstance under the lowered code's name; its members go to the real one. */
public final class RowScopeInstance implements RowScope {
    public static final RowScopeInstance INSTANCE = new RowScopeInstance();

    /**
     * Fetched once; every member call goes to this object.
     */
    private static final androidx.compose.foundation.layout.RowScopeInstance REAL = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;

    private RowScopeInstance() {
    }

    @Override
    public ModifierCompanion weight(androidx.compose.ui.Modifier modifier, float weight, boolean fill) {
        // Foundation's weight rules apply: a weight that is not positive throws.
        return ModifierCompanion.wrap(REAL.weight(ModifierCompanion.unwrap(modifier), weight, fill));
    }

    @Override
    public androidx.compose.ui.Modifier align(androidx.compose.ui.Modifier modifier, Alignment.Vertical alignment) {
        return REAL.align(modifier, alignment);
    }

    @Override
    public androidx.compose.ui.Modifier alignBy(androidx.compose.ui.Modifier modifier, HorizontalAlignmentLine line) {
        return REAL.alignBy(modifier, line);
    }

    @Override
    public androidx.compose.ui.Modifier alignByBaseline(androidx.compose.ui.Modifier modifier) {
        return REAL.alignByBaseline(modifier);
    }

    @Override
    public androidx.compose.ui.Modifier alignBy(androidx.compose.ui.Modifier modifier, Function1<? super Measured, Integer> alignmentLineBlock) {
        return REAL.alignBy(modifier, alignmentLineBlock);
    }
}
