package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;

/** The real BoxScopeInstance under the lowered code's name. */
public final class BoxScope {
    public static final BoxScope INSTANCE = new BoxScope();

    private BoxScope() {
    }

    /** Modifier.align(alignment) in a box. */
    public ModifierCompanion align(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment) {
        return ModifierCompanion.wrap(BoxScopeInstance.INSTANCE.align(ModifierCompanion.unwrap(modifier), alignment));
    }
}
