package unnamed;

/** Modifier.clip under another name of the lowered code (ControlKit holds it). */
public final class ClipModifiers {
    private ClipModifiers() {
    }

    public static ModifierCompanion clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return ControlKit.clip(modifier, shape);
    }

    /** clip(shape) under BrowserLayoutKt's name. */
    public static ModifierCompanion j(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return clip(modifier, shape);
    }
}
