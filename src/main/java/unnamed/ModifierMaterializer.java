package unnamed;

/** materializeModifier under another name of the lowered code (LayoutSupport holds it), and Arrangement.Top. */
public final class ModifierMaterializer {
    /** Arrangement.Top, which R8 merged into this holder. */
    public static final VerticalArrangement top = Arrangements.TOP;

    private ModifierMaterializer() {
    }

    public static ModifierCompanion materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return LayoutSupport.materialize(composer, modifier);
    }
}
