/*
 * Shared chromaticity constants and an "ACES" white point, plus a factory that builds
 * RgbColorSpace instances from a name, white point, transfer parameters and three primaries.
 */
package unnamed;

public abstract class ColorSpaces {
    public static final Chromaticity acesBlue;
    public static final WhitePoint acesColorSpace;
    public static final Chromaticity bt2020Blue;
    public static final Chromaticity bt2020Green;
    public static final Chromaticity bt2020Red;
    public static final Chromaticity bt709Red;
    public static final Chromaticity p3Blue;
    public static final Chromaticity p3Green;
    public static final Chromaticity p3Red;
    public static final Chromaticity xyzCorner;

    static {
        bt2020Red = new Chromaticity(0.64, 0.33);
        bt2020Green = new Chromaticity(0.30, 0.60);
        bt2020Blue = new Chromaticity(0.15, 0.06);
        acesColorSpace = new WhitePoint("ACES", new Chromaticity(0.32168, 0.33767));
        bt709Red = new Chromaticity(0.7347, 0.2653);
        xyzCorner = new Chromaticity(0.0, 1.0);
        // The second coordinate here is negative, so the values in this table are not confined to
        // the range 0 to 1.
        acesBlue = new Chromaticity(0.0001, -0.0770);
        p3Red = new Chromaticity(0.7130, 0.2930);
        p3Green = new Chromaticity(0.1650, 0.8300);
        p3Blue = new Chromaticity(0.1280, 0.0440);
    }

    public static final RgbColorSpace createColorSpace(String name, WhitePoint whitePoint, TransferParameters transferParameters, Chromaticity red, Chromaticity green, Chromaticity blue) {
        // Each call creates a new IndexedFunction with selector 6 and passes it as the last
        // argument; color spaces made here do not share that instance.
        return new RgbColorSpace(name, whitePoint, transferParameters, red, green, blue, new IndexedFunction((byte)6));
    }
}
