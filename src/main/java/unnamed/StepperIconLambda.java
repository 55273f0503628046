/*
 * Renders a stepper button icon by kind. It passes the held label, onStep callback and palette,
 * plus the composer and changed flags, to the TilesKt icon function for that direction.
 */
package unnamed;

import de.dalbevik.design.components.TilesKt;

/** The app's compiled lambda of a stepper tile's button icon: kind 0 decrease, kind 1 increase. */
@SuppressWarnings("rawtypes")
public final class StepperIconLambda implements kotlin.jvm.functions.Function2 {
    private final String label;
    private final Lambda0 onStep;
    private final ColorPalette palette;
    private final byte kind;

    public StepperIconLambda(String label, Lambda0 onStep, ColorPalette palette, byte kind) {
        this.label = label;
        this.onStep = onStep;
        this.palette = palette;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Kind 0 is decrease and 1 is increase; any other kind throws when the icon is composed.
        switch (kind) {
            case 0:
                // The composer must be a UiComposer and changed a non-null Integer, or the cast or
                // unboxing throws.
                return TilesKt.stepperDecreaseIcon(label, onStep, palette, (UiComposer) composer, (Integer) changed);
            case 1:
                return TilesKt.stepperIncreaseIcon(label, onStep, palette, (UiComposer) composer, (Integer) changed);
            default:
                throw new IllegalStateException("no target for kind " + kind);
        }
    }
}
