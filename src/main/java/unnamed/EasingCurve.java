package unnamed;

import androidx.compose.animation.core.Easing;

/** androidx.compose.animation.core.Easing under the lowered code's name: bounceEase is its transform. */
public interface EasingCurve extends Easing {
    float bounceEase(float fraction);

    @Override
    default float transform(float fraction) {
        return bounceEase(fraction);
    }
}
