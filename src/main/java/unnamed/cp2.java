/*
 * Static forwarders for lowered code: background modifiers take plain Modifiers and return them
 * wrapped as ModifierCompanion, and M joins two coroutine contexts.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Holder of library functions (R8-merged): M is CoroutineContext.plus, m and l the background modifier. */
public final class cp2 {
    private cp2() {
    }

    /** modifier.background(color, shape). */
    public static ModifierCompanion m(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return BackgroundModifiers.background(modifier, color, shape);
    }

    /** modifier.background(brush). */
    public static ModifierCompanion l(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Brush brush) {
        // The rectangle shape and alpha 1 are given explicitly, so the brush fills the whole
        // bounds fully opaque.
        return ModifierCompanion.wrap(androidx.compose.foundation.BackgroundKt.background(ModifierCompanion.unwrap(modifier), brush,
                androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f));
    }

    public static CoroutineContext M(CoroutineContext context, CoroutineContext other) {
        // Elements of other replace elements of context that share their key.
        return context.plus(other);
    }
}
