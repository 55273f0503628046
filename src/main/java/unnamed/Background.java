package unnamed;

/** foundation's background modifier under another name of the lowered code (BackgroundModifiers holds it). */
public final class Background {
    private Background() {
    }

    public static ModifierCompanion background(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return BackgroundModifiers.background(modifier, color, shape);
    }
}
