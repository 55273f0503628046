/*
 * Supplies the emphasized animation spec, which depends on whether the current design effects
 * allow rich motion.
 */
package de.dalbevik.design.theme;

import unnamed.AnimationSpecs;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.LocalValueKey;
import unnamed.RenderStep;

public final class MotionKt {
    /**
     * Bit 1 of defaults replaces durationMillis with 300 whatever was passed, so a call with 150
     * and defaults 1 still gets 300. DesignEffects is read from the composer, and when
     * getRichMotion is false the duration and easing are dropped in favour of
     * AnimationSpecs.defaultSpec().
     */
    public static final <T> RenderStep emphasizedSpec(int durationMillis, Composer composer, int changed, int defaults) {
        if ((defaults & 1) != 0) {
            durationMillis = 300;
        }
        LocalValueKey localDesignEffects = DalbevikThemeKt.getLocalDesignEffects();
        DesignEffects designEffects = (DesignEffects) ((ComposerImpl) composer).consume(localDesignEffects);
        return designEffects.getRichMotion() ? AnimationSpecs.tween(durationMillis, 0, DalbevikMotion.INSTANCE.getEmphasizedDecelerate(), 2) : AnimationSpecs.defaultSpec();
    }
}
