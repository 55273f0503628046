package unnamed

import androidx.compose.animation.ExitTransition

/** A real ExitTransition under the lowered code's name. */
open class ExitAnimation(@JvmField val real: ExitTransition) {
    operator fun plus(other: ExitAnimation): ExitAnimation = ExitAnimation(real + other.real)

    companion object {
        @JvmField val NONE: ExitAnimation = ExitAnimation(ExitTransition.None)
    }
}
