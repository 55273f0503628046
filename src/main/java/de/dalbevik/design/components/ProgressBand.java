/*
 * Turns two fraction suppliers into a pixel rectangle. Each rect_TmRCtEA call invokes start and
 * width afresh and scales them by the width in the packed size. It returns a band as tall as the
 * size that starts at the top edge, mirrored from the far end when reversed.
 */
package de.dalbevik.design.components;

import unnamed.Function0;
import unnamed.Rect;
import unnamed.RectKt;

/**
 * One shape's active progress range, as fractions of the shape's length.
 *
 * [start] and [width] are read each time the rectangle is computed.
 */
public final class ProgressBand {
    public static final int $stable = 0;
    private final Function0 start;
    private final Function0 width;

    public ProgressBand(Function0 start, Function0 width) {
        start.getClass();
        width.getClass();
        this.start = start;
        this.width = width;
    }

    public final Function0 getStart() {
        return this.start;
    }

    public final Function0 getWidth() {
        return this.width;
    }

    public final Rect rect_TmRCtEA(long size, boolean reversed) {
        long size2 = size;
        // The upper 32 bits of size hold the width as float bits; the lower 32 bits hold the
        // height.
        float segmentWidth = Float.intBitsToFloat((int) (size2 >> 32)) * ((Number) this.width.invoke()).floatValue();
        float startPixels;

        if (reversed) {
            // Mirrors the band: with size width 200, start 0.1 and width 0.3, the band is 60 px
            // wide at 20 normally, and at 200 × 0.9 − 60 = 120 when reversed, covering 120 to 180.
            startPixels = Float.intBitsToFloat((int) (size2 >> 32)) * (1.0F - ((Number) this.start.invoke()).floatValue()) - segmentWidth;
        } else {
            startPixels = Float.intBitsToFloat((int) (size2 >> 32)) * ((Number) this.start.invoke()).floatValue();
        }

        long origin;
        long bottomRight;
        origin = (long) Float.floatToRawIntBits(startPixels) << 32 | (long) Float.floatToRawIntBits((float) 0) & 4294967295L;
        bottomRight = (long) Float.floatToRawIntBits(segmentWidth) << 32;
        bottomRight |= (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (size2 & 4294967295L))) & 4294967295L;
        return RectKt.fromOffsetAndSize(origin, bottomRight);
    }
}
