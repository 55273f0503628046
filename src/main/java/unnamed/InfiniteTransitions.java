/*
 * Static entry points for an infinite transition and a float animated on it. A caller first
 * obtains the transition, then passes it to animateFloat. Both methods hand their arguments to
 * ComposeHelpers unchanged.
 */
package unnamed;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;

/** animation-core's infinite transition under the lowered code's name (ComposeHelpers holds the calls). */
public final class InfiniteTransitions {
    private InfiniteTransitions() {
    }

    /**
     * The label, composer and changed flags are passed through as they are.
     */
    public static InfiniteTransition rememberInfiniteTransition(String label, androidx.compose.runtime.Composer composer, int changed) {
        return ComposeHelpers.rememberInfiniteTransition(label, composer, changed);
    }

    /** transition.animateFloat(initial, target, spec, label). */
    public static TransitionValue animateFloat(InfiniteTransition transition, float initialValue, float targetValue, InfiniteRepeatableSpec<Float> spec,
            String label, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // The ComposeHelpers result is cast to TransitionValue. A result of any other type throws
        // ClassCastException here rather than in ComposeHelpers.
        return (TransitionValue) ComposeHelpers.animateInfiniteFloat(transition, initialValue, targetValue, spec, label, composer, changed, defaults);
    }
}
