package unnamed

import androidx.compose.animation.EnterTransition

/** A real EnterTransition under the second obfuscated build's name. */
class rn1(@JvmField val real: EnterTransition) {
    /** plus(other). */
    fun a(other: rn1): rn1 = rn1(real + other.real)

    override fun equals(other: Any?): Boolean = other is rn1 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
