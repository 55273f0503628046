package unnamed;

/** Color.compositeOver on colours as longs under another name of the lowered code (ColorMath holds it). */
public final class ColorBlending {
    private ColorBlending() {
    }

    public static long compositeOver(long foreground, long background) {
        return ColorMath.compositeOver(foreground, background);
    }
}
