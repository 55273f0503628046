package unnamed

import androidx.compose.ui.graphics.Color

/** androidx.compose.ui.graphics.Color (boxed, and its Companion) under the lowered code's name. */
class ColorDefaults(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is ColorDefaults && other.value == value

    override fun hashCode(): Int = value.hashCode()

    companion object {
        @JvmField
        val TRANSPARENT: Long = Color.Transparent.value.toLong()

        /** Color.Unspecified: a colour left to the component's default. */
        @JvmField
        val clearColor: Long = Color.Unspecified.value.toLong()

        /** Color.Black, the fill of Material's icons. */
        @JvmField
        val defaultColor: Long = Color.Black.value.toLong()

        /** Color.Black, the fill of TransferConflictPromptKt's skip icon. */
        @JvmField
        val black: Long = Color.Black.value.toLong()

        @JvmField
        val unsetColor: Long = Color.Unspecified.value.toLong()

        @JvmField
        val unspecified: Long = Color.Unspecified.value.toLong()

        /** Color.copy(alpha = alpha). */
        @JvmStatic
        fun copyWithAlpha(color: Long, alpha: Float): Long = unnamed.Color.withAlpha(color, alpha)
    }
}
