package unnamed;

/**
 * Indication animations. Entering an interaction uses 120 ms linear timing. Leaving one uses a
 * cubic easing at 120 or 150 ms.
 */
public abstract class AnimationSpecs {
    public static final TweenSpec fastSpec;
    public static final TweenSpec linearSpec;
    public static final TweenSpec slowSpec;

    static {
        CubicEasing easing = new CubicEasing(0.4f, 0.0f, 0.6f, 1.0f);
        linearSpec = new TweenSpec(120, 0, Easings.standard);
        slowSpec = new TweenSpec(150, 0, easing);
        fastSpec = new TweenSpec(120, 0, easing);
    }

    /**
     * The target interaction takes priority over the one being left. With neither, or an unknown
     * type, the value snaps with no animation.
     */
    public static final Object animateToFloat(AnimatedValue animatedValue, float f, Interaction from, Interaction target, CoroutineFrame frame) {
        TweenSpec spec = null;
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
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        Object object;
        // Returns the suspension marker while the animation is still running, and Unit once it
        // finishes.
        if (spec != null) {
            object = AnimatedValue.animateTo(animatedValue, new StringUtil(f), spec, frame, 12);
            if (object == suspended) return object;
            return Unit.INSTANCE;
        }
        if ((object = animatedValue.snapTo(frame, new StringUtil(f))) == suspended) return object;
        return Unit.INSTANCE;
    }
}
