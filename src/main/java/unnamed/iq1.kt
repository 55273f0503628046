package unnamed

import androidx.compose.animation.ExitTransition

/** A real ExitTransition under the second obfuscated build's name. */
class iq1(@JvmField val real: ExitTransition) {
    /** plus(other). */
    fun a(other: iq1): iq1 = iq1(real + other.real)

    override fun equals(other: Any?): Boolean = other is iq1 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
