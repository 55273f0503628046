/*
 * Singleton that implements BoxScope by unwrapping the incoming modifier and then forwarding align
 * and matchParentSize to Compose's BoxScopeInstance.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** BoxScopeInstance under the lowered code's names; every member goes to the real one. */
public final class BoxContentScopeInstance implements BoxContentScope {
    public static final BoxContentScopeInstance INSTANCE = new BoxContentScopeInstance();

    private BoxContentScopeInstance() {
    }

    @Override
    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(ModifierCompanion.unwrap(modifier), alignment);
    }

    @Override
    public Modifier matchParentSize(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(ModifierCompanion.unwrap(modifier));
    }

    /** align(alignment) as BrowserLayoutKt calls it. */
    public ModifierCompanion a(Modifier modifier, Alignment alignment) {
        // Unlike align, this returns the result wrapped as a ModifierCompanion, for callers that
        // chain calls on that type.
        return ModifierCompanion.wrap(align(modifier, alignment));
    }
}
