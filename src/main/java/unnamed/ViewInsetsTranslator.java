/*
 * Keeps a view visually anchored while the keyboard inset animation runs, then lets it slide to
 * its new layout position. The callbacks must come in order: onPrepare records the view's screen
 * top before the layout change, onStart measures the top after it and offsets the view back by the
 * difference, onProgress eases that offset to zero with the keyboard animation's fraction, and
 * onEnd clears any offset left. The location array and the two int fields carry state between
 * these calls.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

import java.util.List;

public final class ViewInsetsTranslator extends InsetsAnimationCallback {
    public final View view;
    public final int[] location = new int[2];
    public int initialTop;
    public int startTranslation;

    public ViewInsetsTranslator(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void onEnd(InsetsAnimation animation) {
        view.setTranslationY(0);
    }

    @Override
    public final void onPrepare(InsetsAnimation animation) {
        view.getLocationOnScreen(location);
        initialTop = location[1];
    }

    @Override
    public final InsetsSnapshot onProgress(InsetsSnapshot insets, List animations) {
        for (InsetsAnimation animation : (List<InsetsAnimation>) animations) {
            // 8 is the IME (keyboard) insets type mask
            if ((((WindowInsetsAnimation) animation.impl.platformAnimation).getTypeMask() & 8) != 0) {
                float translation = Interpolation.lerp(startTranslation, 0, ((WindowInsetsAnimation) animation.impl.platformAnimation).getInterpolatedFraction());
                view.setTranslationY(translation);
                break;
            }
        }
        return insets;
    }

    @Override
    public final AnimationBounds onStart(InsetsAnimation animation, AnimationBounds insets) {
        view.getLocationOnScreen(location);
        int endTop = location[1];
        // Example: a top of 800 before and 500 after gives 300, so the view is drawn 300 pixels
        // lower, where it was.
        int diff = initialTop - endTop;
        view.setTranslationY(diff);
        startTranslation = diff;
        return insets;
    }
}
