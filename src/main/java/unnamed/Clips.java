package unnamed;

/** Modifier.clip under another name of the lowered code (DrawModifiers holds it). */
public final class Clips {
    private Clips() {
    }

    public static ModifierCompanion clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return DrawModifiers.clip(modifier, shape);
    }
}
