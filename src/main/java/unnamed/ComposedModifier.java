package unnamed;

/** ComposedModifierKt.materializeModifier under another name of the lowered code (ModifierMaterializer holds it). */
public final class ComposedModifier {
    private ComposedModifier() {
    }

    public static ModifierCompanion materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }
}
