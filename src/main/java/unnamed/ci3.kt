package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A real MeasurePolicy (a Box's) under the second obfuscated build's name; the node measures through it. */
class ci3(@JvmField val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?): Boolean = other is ci3 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
