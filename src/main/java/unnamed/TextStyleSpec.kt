package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** A real TextStyle under another name of the lowered code (TextStyling holds it), with its span style's font size. */
class TextStyleSpec(real: TextStyle) : TypographyStyle(real) {
    @JvmField
    val spanStyle: SpanStyle = SpanStyle(TextUnits.pack(real.fontSize))

    /** The span style as the lowered code reads it: its font size as a long. */
    class SpanStyle(@JvmField val fontSize: Long)

    companion object {
        /**
         * TextStyle.copy as another lowered caller calls it: the colour, font size and letter spacing
         * given, each unless its bit (0, 1, 7) of [defaults] marks it as left at the style's own.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copy(
            style: TextStyling, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
            lineHeight: Long, textDecoration: Any?, defaults: Int,
        ): TextStyleSpec = TextStyleSpec(
            style.real.copy(
                color = if (defaults and 1 != 0) style.real.color else Color(color.toULong()),
                fontSize = if (defaults and 2 != 0) style.real.fontSize else TextUnits.unpack(fontSize),
                letterSpacing = if (defaults and (1 shl 7) != 0) style.real.letterSpacing else TextUnits.unpack(letterSpacing),
            ),
        )

        /**
         * The same on a real TextStyle, as the myzel cards call it: the colour, font size, font weight,
         * letter spacing and line height given unless their bits (0, 1, 2, 7, 17) are set.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copy(
            style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
            lineHeight: Long, textDecoration: Any?, defaults: Int,
        ): TextStyle {
            fun given(bit: Int) = defaults and (1 shl bit) == 0
            return style.copy(
                color = if (given(0)) Color(color.toULong()) else style.color,
                fontSize = if (given(1)) TextUnits.unpack(fontSize) else style.fontSize,
                fontWeight = if (given(2)) fontWeight else style.fontWeight,
                letterSpacing = if (given(7)) TextUnits.unpack(letterSpacing) else style.letterSpacing,
                lineHeight = if (given(17)) TextUnits.unpack(lineHeight) else style.lineHeight,
            )
        }
    }
}
