/*
 * Chooses how a float animation should move when an interaction starts or ends, and wraps
 * Compose's animation-spec factories with default-bit handling. animateToFloat checks the
 * interaction being entered first, then the one being left. It picks one of the three tween specs
 * built once in the static block. With no match it snaps straight to the value.
 */
package unnamed;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;

public abstract class AnimationSpecs {
    public static final TweenSpec fastSpec;
    public static final TweenSpec linearSpec;
    public static final TweenSpec slowSpec;

    static {
        // Shared cubic curve with control points (0.4, 0.0) and (0.6, 1.0). The 150 ms and 120 ms
        // exit specs both use it; the entry spec uses Easings.standard instead.
        CubicEasing easing = new CubicEasing(0.4f, 0.0f, 0.6f, 1.0f);
        linearSpec = new TweenSpec(120, 0, Easings.standard);
        slowSpec = new TweenSpec(150, 0, easing);
        fastSpec = new TweenSpec(120, 0, easing);
    }

    /**
     * Returns SuspendState.COROUTINE_SUSPENDED while the animate or snap call is suspended, and
     * Unit.INSTANCE once it completes without suspending.
     */
    public static final Object animateToFloat(AnimatedValue animatedValue, float f, Interaction from, Interaction target, CoroutineFrame frame) {
        TweenSpec spec = null;
        // A non-null target wins even when from is also set. Entering any of the four interaction
        // kinds uses the 120 ms entry spec, while an unrecognised target leaves spec null and
        // snaps.
        if (target != null) {
            if (target instanceof PressInteraction || target instanceof FocusInteraction || target instanceof HoverInteraction || target instanceof DragInteraction) {
                spec = AnimationSpecs.linearSpec;
            }
        } else if (from != null) {
            if (from instanceof PressInteraction || from instanceof FocusInteraction) {
                spec = AnimationSpecs.slowSpec;
            } else if (from instanceof HoverInteraction) {
                spec = AnimationSpecs.fastSpec;
            } else if (from instanceof DragInteraction) {
                spec = AnimationSpecs.slowSpec;
            }
        }
        Object suspended = SuspendState.COROUTINE_SUSPENDED;
        Object object;
        if (spec != null) {
            object = AnimatedValue.animateTo(animatedValue, new StringUtil(f), spec, frame, 12);
            // The suspension marker must be passed back unchanged so the caller's coroutine
            // machinery resumes this call later.
            if (object == suspended) return object;
            return Unit.INSTANCE;
        }
        // No spec was chosen, because both interactions are null or of other kinds, so the value
        // jumps to f without animating.
        if ((object = animatedValue.snapTo(frame, new StringUtil(f))) == suspended) return object;
        return Unit.INSTANCE;
    }

    /**
     * tween(durationMillis, delayMillis, easing); bits 0-2 of defaults leave a value at tween's own
     * (300 ms, no delay, FastOutSlowInEasing), as does a null easing.
     */
    public static TweenAnimation tween(int durationMillis, int delayMillis, androidx.compose.animation.core.Easing easing, int defaults) {
        // For example, defaults = 5 sets bits 0 and 2. That gives a 300 ms duration, the caller's
        // delay, and FastOutSlowInEasing even when easing is non-null.
        return new TweenAnimation((defaults & 1) != 0 ? 300 : durationMillis, (defaults & 2) != 0 ? 0 : delayMillis,
                (defaults & 4) != 0 || easing == null ? androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing() : easing);
    }

    /**
     * infiniteRepeatable(animation, repeatMode, initialStartOffset) from the start (the callers pass
     * no offset); the callers that give a repeat mode (bit 1 of defaults unset) reverse, the others
     * restart.
     */
    public static androidx.compose.animation.core.InfiniteRepeatableSpec infiniteRepeatable(
            androidx.compose.animation.core.DurationBasedAnimationSpec animation, long initialStartOffset, int defaults) {
        return ComposeHelpers.infiniteRepeatable(animation,
                (defaults & 2) != 0 ? androidx.compose.animation.core.RepeatMode.Restart : androidx.compose.animation.core.RepeatMode.Reverse);
    }

    /** snap(), no delay. */
    public static androidx.compose.animation.core.SnapSpec snap() {
        return androidx.compose.animation.core.AnimationSpecKt.snap(0);
    }

    /** spring() with its default damping and stiffness. */
    public static androidx.compose.animation.core.SpringSpec defaultSpec() {
        return androidx.compose.animation.core.AnimationSpecKt.spring(androidx.compose.animation.core.Spring.DampingRatioNoBouncy,
                androidx.compose.animation.core.Spring.StiffnessMedium, null);
    }
}
