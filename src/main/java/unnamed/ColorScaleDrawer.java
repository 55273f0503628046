/*
 * Draws content scaled by a fixed factor about the origin, after filling the scope with the
 * background color unless that color equals 16L. The draw state is saved before scaling, and
 * ProviderUtils.resetAndSetLong runs in a finally block with the saved duration.
 */
package unnamed;

public final class ColorScaleDrawer implements BodyBuilder {
    public final long color;
    public final float scale;
    public final LayerSettingsHolder drawContent;

    public ColorScaleDrawer(long color, float scale, LayerSettingsHolder drawContent) {
        this.color = color;
        this.scale = scale;
        this.drawContent = drawContent;
    }

    @Override
    public final Object invoke(Object contentDrawScope) {
        LayerSettingsHolder content = drawContent;
        DrawingScope scope = (DrawingScope) contentDrawScope;
        float f = scale;
        // Throws NullPointerException for a null scope before any drawing.
        scope.getClass();
        long j = color;
        if (j != 16L) {
            DrawingScope.fillRect(scope, j, 0L, 0L, 0.0f, 0, 126);
        }
        InputContext context = scope.getDrawContext();
        long duration = context.getDuration();
        context.getFontConfig().save();
        try {
            ((TransformCanvas) context.secondary).scale(f, f, 0L);
            content.drawInto(scope);
            return Unit.INSTANCE;
        } finally {
            // Runs even when drawing the content throws, receiving the duration saved before the
            // scale was applied.
            ProviderUtils.resetAndSetLong(context, duration);
        }
    }
}
