package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;

/** Stands for androidx.compose.animation.core.CubicBezierEasing: the cubic Bezier curve through (x1, y1) and (x2, y2). */
public class BezierEasing implements Easing, EasingCurve {
    private final CubicBezierEasing curve;

    public BezierEasing(float x1, float y1, float x2, float y2) {
        this.curve = new CubicBezierEasing(x1, y1, x2, y2);
    }

    @Override
    public float transform(float fraction) {
        return curve.transform(fraction);
    }

    @Override
    public float bounceEase(float fraction) {
        return curve.transform(fraction);
    }
}
