package unnamed

import androidx.compose.animation.ExitTransition

/** A real ExitTransition under another name of the lowered code (ExitAnimation holds it); combine is plus. */
class ExitMotion(real: ExitTransition) : ExitAnimation(real) {
    fun combine(other: ExitMotion): ExitMotion = ExitMotion(real + other.real)
}
