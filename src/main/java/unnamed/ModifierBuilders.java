package unnamed;

import androidx.compose.ui.Modifier;

/** Padding modifiers and RectangleShape under BrowserLayoutKt's names (PaddingModifiers holds them). */
public final class ModifierBuilders {
    /** RectangleShape. */
    public static final ShapeValue o = new RoundedShape(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

    private ModifierBuilders() {
    }

    /** padding(horizontal, vertical). */
    public static ModifierCompanion R(Modifier modifier, float horizontal, float vertical) {
        return PaddingModifiers.paddingSymmetric(modifier, horizontal, vertical);
    }

    /** padding(horizontal, vertical); bits 0 and 1 of defaults leave a side at 0. */
    public static ModifierCompanion S(Modifier modifier, float horizontal, float vertical, int defaults) {
        return PaddingModifiers.paddingWithDefaults(modifier, horizontal, vertical, defaults);
    }

    /** padding(start, top, end, bottom); bits 0-3 of defaults leave a side at 0. */
    public static ModifierCompanion U(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return PaddingModifiers.paddingEdgesWithDefaults(modifier, start, top, end, bottom, defaults);
    }
}
