package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * animation-core's Animatable of a float under the lowered code's name; its suspend calls take the
 * caller's continuation (CoroutineFrame) and give back the suspension marker or their result.
 */
class AnimatedValue(@JvmField val real: Animatable<Float, AnimationVector1D>) {
    /** snapTo(target). */
    fun snapTo(frame: CoroutineFrame, target: StringUtil): Any? =
        suspend { real.snapTo(target.value) }.startCoroutineUninterceptedOrReturn(frame)

    companion object {
        /** animateTo(target, spec); the initial velocity and end listener at their defaults. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
        fun animateTo(value: AnimatedValue, target: StringUtil, spec: AnimationSpec<*>, frame: CoroutineFrame, defaults: Int): Any? =
            suspend { value.real.animateTo(target.value, spec as AnimationSpec<Float>) }.startCoroutineUninterceptedOrReturn(frame)
    }
}
