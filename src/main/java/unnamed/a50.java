package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;

/** BoxScope under the second obfuscated build's name: the scope of a Box's children. */
public final class a50 {
    public static final a50 a = new a50();

    private a50() {
    }

    /** Modifier.matchParentSize(). */
    public ModifierCompanion b() {
        return ModifierCompanion.wrap(BoxScopeInstance.INSTANCE.matchParentSize(androidx.compose.ui.Modifier.Companion));
    }
}
