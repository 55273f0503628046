package unnamed

import androidx.compose.animation.core.MutableTransitionState

/** A real MutableTransitionState<Boolean> under the lowered code's name; its target is set through [targetState]. */
class VisibleState(initial: Boolean) {
    @JvmField val real: MutableTransitionState<Boolean> = MutableTransitionState(initial)

    /** The target as the lowered code sets it (targetState.setValue). */
    @JvmField val targetState: Target = Target()

    inner class Target {
        fun setValue(value: Boolean) {
            real.targetState = value
        }
    }
}
