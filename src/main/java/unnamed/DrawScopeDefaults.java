package unnamed;

/** DrawScope's default-argument draw calls under the lowered code's name (DrawingScope holds them). */
public final class DrawScopeDefaults {
    private DrawScopeDefaults() {
    }

    /** drawRect(color, topLeft, size) with alpha, style, colour filter and blend mode at their defaults. */
    public static void drawRect(androidx.compose.ui.graphics.drawscope.DrawScope scope, long color, long topLeft, long size, float alpha, int blendMode, int defaults) {
        DrawingScope.drawRectDefault(scope, color, topLeft, size, alpha, blendMode, defaults);
    }
}
