package unnamed;

/** materializeModifier under another name of the lowered code (LayoutSupport holds it). */
public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    public static ModifierCompanion materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return materialize(composer, modifier);
    }

    public static ModifierCompanion materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return LayoutSupport.materialize(composer, modifier);
    }
}
