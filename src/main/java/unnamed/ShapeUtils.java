package unnamed;

/** Modifier.clip under another name of the lowered code (ControlKit holds it). */
public final class ShapeUtils {
    private ShapeUtils() {
    }

    public static ModifierCompanion clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return ControlKit.clip(modifier, shape);
    }
}
