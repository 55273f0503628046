package unnamed

import androidx.compose.ui.graphics.Shape

/** A real Shape (a RoundedCornerShape) under the second obfuscated build's name. */
class wu4(@JvmField val real: Shape) : Shape by real {
    override fun equals(other: Any?): Boolean = other is wu4 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
