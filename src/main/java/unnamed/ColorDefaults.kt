package unnamed

import androidx.compose.ui.graphics.Color

/** androidx.compose.ui.graphics.Color (boxed, and its Companion) under the lowered code's name. */
class ColorDefaults(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is ColorDefaults && other.value == value

    override fun hashCode(): Int = value.hashCode()

    companion object {
        @JvmField
        val TRANSPARENT: Long = Color.Transparent.value.toLong()
    }
}
