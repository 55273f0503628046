package unnamed;

/** Color.compositeOver on colours as longs under another name of the lowered code (ColorMath holds it). */
public final class ColorBlend {
    private ColorBlend() {
    }

    public static long blend(long foreground, long background) {
        return ColorMath.compositeOver(foreground, background);
    }
}
