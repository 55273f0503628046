/*
 * Draw callback that paints up to five fade bands from stop values held in state. Each band is
 * shifted by a fraction derived from the offset and the canvas width. The stops are read from
 * their holders on every draw, so changes show at the next redraw. Each band is drawn only when
 * its own condition holds, and the callback returns the shared no-result value.
 */
package unnamed;

public final class GradientFadeFunction implements BodyBuilder {
    public final boolean repeat;
    public final float offset;
    public final ValueHolder startStop;
    public final long startFade;
    public final ValueHolder middleStop;
    public final long middleFade;
    public final ValueHolder endStop;
    public final ValueHolder endFade;

    public GradientFadeFunction(int repeat, float offset, FloatStateHolder startStop, long startFade, FloatStateHolder middleStop, long middleFade, FloatStateHolder endStop, FloatStateHolder endFade) {
        this.repeat = repeat != 0;
        this.offset = offset;
        this.startStop = startStop;
        this.startFade = startFade;
        this.middleStop = middleStop;
        this.middleFade = middleFade;
        this.endStop = endStop;
        this.endFade = endFade;
    }

    @Override // unnamed.BodyBuilder
    public final Object invoke(Object obj) {
        CanvasScope scope = (CanvasScope) obj;
        // The packed size holds the width's float bits in the high 32 bits and the height's in the
        // low 32.
        float height = Float.intBitsToFloat((int) (scope.size() & 4294967295L));
        long startFade = this.startFade;
        long middleFade = this.middleFade;
        int repeatFlag = this.repeat ? 1 : 0;
        // With repeat on, the offset is shifted by the height whenever height is not greater than
        // width, which also holds when either is NaN.
        boolean shifted = repeatFlag != 0 && !(Float.intBitsToFloat((int) (scope.size() & 4294967295L)) > Float.intBitsToFloat((int) (scope.size() >> 32)));
        float offset = this.offset;
        float adjusted = offset;
        if (shifted) {
            adjusted = offset + scope.toPixels(height);
        }
        // Example: offset 10 and a width of 200 pixels with no shift give a fraction of 0.05.
        float fraction = adjusted / scope.toPixels(Float.intBitsToFloat((int) (scope.size() >> 32)));
        ValueHolder start = this.startStop;
        // The first band runs up to 1 and starts at start plus fraction, or at 0 when start is not
        // positive.
        if (((Number) start.getValue()).floatValue() < 1.0f - fraction) {
            FadeDrawing.drawFade(scope, ((Number) start.getValue()).floatValue() > 0.0f ? ((Number) start.getValue()).floatValue() + fraction : 0.0f, 1.0f, startFade, height, repeatFlag);
        }
        if (((Number) start.getValue()).floatValue() - ((Number) this.middleStop.getValue()).floatValue() > 0.0f) {
            FadeDrawing.drawFade(scope, ((Number) start.getValue()).floatValue(), ((Number) this.middleStop.getValue()).floatValue(), middleFade, height, repeatFlag);
        }
        ValueHolder middle = this.middleStop;
        if (((Number) middle.getValue()).floatValue() > fraction) {
            // This band reuses startFade, while the bands between two stops use middleFade.
            FadeDrawing.drawFade(scope, ((Number) this.endStop.getValue()).floatValue() > 0.0f ? ((Number) this.endStop.getValue()).floatValue() + fraction : 0.0f, ((Number) middle.getValue()).floatValue() < 1.0f ? ((Number) middle.getValue()).floatValue() - fraction : 1.0f, startFade, height, repeatFlag);
        }
        if (((Number) this.endStop.getValue()).floatValue() - ((Number) this.endFade.getValue()).floatValue() > 0.0f) {
            FadeDrawing.drawFade(scope, ((Number) this.endStop.getValue()).floatValue(), ((Number) this.endFade.getValue()).floatValue(), middleFade, height, repeatFlag);
        }
        if (((Number) this.endFade.getValue()).floatValue() > fraction) {
            FadeDrawing.drawFade(scope, 0.0f, ((Number) this.endFade.getValue()).floatValue() < 1.0f ? ((Number) this.endFade.getValue()).floatValue() - fraction : 1.0f, startFade, height, repeatFlag);
        }
        return NoResult.INSTANCE;
    }
}
