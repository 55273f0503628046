/*
 * Wraps AnimatedVectorDrawable callback calls behind Object parameters and casts each argument, so
 * passing any other type throws ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;

/**
 * AVD callbacks.
 */
public abstract class AvdCallbacks {

    public static void clearCallbacks(Object drawable) {
        ((AnimatedVectorDrawable) drawable).clearAnimationCallbacks();
    }
    public static void registerCallback(Object drawable, Object callback) {
        ((AnimatedVectorDrawable) drawable).registerAnimationCallback((Animatable2.AnimationCallback) callback);
    }
    /**
     * Passes on the platform's result, which is false when the callback was not registered.
     */
    public static boolean unregisterCallback(Object drawable, Object callback) {
        return ((AnimatedVectorDrawable) drawable).unregisterAnimationCallback((Animatable2.AnimationCallback) callback);
    }
}
