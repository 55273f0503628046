package unnamed

import androidx.compose.animation.EnterTransition

/** A real EnterTransition under the lowered code's name. */
open class EnterAnimation(@JvmField val real: EnterTransition) {
    operator fun plus(other: EnterAnimation): EnterAnimation = EnterAnimation(real + other.real)

    companion object {
        @JvmField val NONE: EnterAnimation = EnterAnimation(EnterTransition.None)
    }
}
