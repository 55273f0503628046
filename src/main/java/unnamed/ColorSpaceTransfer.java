/*
 * Applies an RGB color space's transfer curve to one value: kind 0 uses the opto-electronic
 * function (getOetf), and every other kind uses the electro-optical one (getEotf).
 */
package unnamed;

import android.graphics.ColorSpace;

public final class ColorSpaceTransfer implements TransferFunction {
    public final byte kind;

    public final ColorSpace colorSpace;

    public ColorSpaceTransfer(ColorSpace colorSpace, byte b) {
        this.kind = b;
        this.colorSpace = colorSpace;
    }

    @Override
    public final double apply(double d) {
        switch (this.kind) {
            case 0:
                // The color space must be a ColorSpace.Rgb, or this cast fails with a
                // ClassCastException.
                return ((ColorSpace.Rgb) colorSpace).getOetf().applyAsDouble(d);
            default:
                return ((ColorSpace.Rgb) colorSpace).getEotf().applyAsDouble(d);
        }
    }
}
