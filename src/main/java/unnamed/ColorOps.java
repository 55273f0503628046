package unnamed;

/** Color.compositeOver on colours as longs under another name of the lowered code (ColorMath holds it). */
public final class ColorOps {
    private ColorOps() {
    }

    public static long compositeOver(long foreground, long background) {
        return ColorMath.compositeOver(foreground, background);
    }

    /** Color(argb) as the colour's long. */
    public static long i(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    /** Color.luminance(). */
    public static float i0(long color) {
        return ColorMath.luminance(color);
    }

    /** lerp(start, stop, fraction). */
    public static long h0(long start, long stop, float fraction) {
        return ColorMath.lerp(start, stop, fraction);
    }

    /** clickable(enabled, onClickLabel, role, onClick); bit 0 of defaults leaves enabled at true, bit 2 the role at none. */
    @SuppressWarnings("rawtypes")
    public static ModifierCompanion x(androidx.compose.ui.Modifier modifier, boolean enabled, String onClickLabel, ClickRole role, kotlin.jvm.functions.Function0 onClick, int defaults) {
        return Clickables.clickable(modifier, (defaults & 1) != 0 || enabled, onClickLabel, (defaults & 4) != 0 ? null : role, onClick, defaults);
    }
}
