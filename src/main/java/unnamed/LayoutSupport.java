/*
 * Holds Compose's top, start and center arrangements as constants and materializes modifiers
 * across this package's ModifierCompanion wrapper.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;

/** Arrangements and modifier materializing under the lowered code's names. */
public final class LayoutSupport {
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();
    public static final Arrangement.HorizontalOrVertical CENTER = Arrangement.INSTANCE.getCenter();

    private LayoutSupport() {
    }

    /** materializeModifier(composer, modifier). */
    public static ModifierCompanion materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        // Unwraps to a Compose Modifier and lets the composer resolve any composed elements. It
        // then wraps the result again, so callers stay on ModifierCompanion.
        return ModifierCompanion.wrap(ComposedModifierKt.materializeModifier(composer, ModifierCompanion.unwrap(modifier)));
    }
}
