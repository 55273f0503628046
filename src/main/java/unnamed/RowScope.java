package unnamed;

/** A real RowScope under the lowered code's name, whose weight gives the modifier in its wrapper (RowScopeInstance is the one). */
public interface RowScope extends androidx.compose.foundation.layout.RowScope {
    @Override
    ModifierCompanion weight(androidx.compose.ui.Modifier modifier, float weight, boolean fill);
}
