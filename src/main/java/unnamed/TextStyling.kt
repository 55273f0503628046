package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A real TextStyle (a final class) under the lowered code's name. */
open class TextStyling(@JvmField val real: TextStyle) {
    override fun equals(other: Any?): Boolean = other is TextStyling && other.real == real

    override fun hashCode(): Int = real.hashCode()

    companion object {
        /**
         * TextStyle.copy as the lowered code calls it: the colour, font size and line height given,
         * each unless its bit (0, 1, 17) of [defaults] marks it as left at the style's own.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copyOf(
            style: TextStyling, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?,
            letterSpacing: Long, lineHeight: Long, textDecoration: Any?, textAlign: Int, defaults: Int,
        ): TextStyling = TextStyling(
            style.real.copy(
                color = if (defaults and 1 != 0) style.real.color else Color(color.toULong()),
                fontSize = if (defaults and 2 != 0) style.real.fontSize else TextUnits.unpack(fontSize),
                lineHeight = if (defaults and (1 shl 17) != 0) style.real.lineHeight else TextUnits.unpack(lineHeight),
            ),
        )
    }
}

