package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/** animateFloatAsState as the lowered code calls it; the state comes back as a ValueHolder. */
object FloatAnimations {
    /** animateFloatAsState(target, spec, label); a null spec (bit 1 of [defaults]) is the default spring. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun animateFloat(target: Float, spec: Any?, label: String, composer: Composer, changed: Int, defaults: Int): ValueHolder {
        var state: State<Float>? = null
        composer.compose { state = animateFloatAsState(target, (spec as AnimationSpec<Float>?) ?: spring(), label = label) }
        return HeldState(state!!)
    }
}

/** A real State as the lowered code reads it (equal when the state is the same). */
internal class HeldState(private val real: State<*>) : TransitionValue {
    override fun getValue(): Any? = real.value

    override fun equals(other: Any?): Boolean = other is HeldState && other.real === real

    override fun hashCode(): Int = System.identityHashCode(real)
}
