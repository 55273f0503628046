package unnamed;

/** Compose's BoxScopeInstance (align for a child of a Box) under the lowered code's name. */
public final class BoxScopeInstance {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

    private BoxScopeInstance() {
    }

    public ModifierCompanion align(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment) {
        return ModifierCompanion.wrap(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(ModifierCompanion.unwrap(modifier), alignment));
    }
}
