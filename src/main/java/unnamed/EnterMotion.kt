package unnamed

import androidx.compose.animation.EnterTransition

/** A real EnterTransition under another name of the lowered code (EnterAnimation holds it); combine is plus. */
class EnterMotion(real: EnterTransition) : EnterAnimation(real) {
    fun combine(other: EnterMotion): EnterMotion = EnterMotion(real + other.real)
}
