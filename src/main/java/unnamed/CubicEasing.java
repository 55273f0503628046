package unnamed;

/** CubicBezierEasing under another name of the lowered code (BezierEasing holds it). */
public final class CubicEasing extends BezierEasing {
    public CubicEasing(float x1, float y1, float x2, float y2) {
        super(x1, y1, x2, y2);
    }
}
