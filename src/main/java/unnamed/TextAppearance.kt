package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** ui's TextStyle (a final class, which the lowered lines take as it is) and its copy, colours and text units as longs. */
object TextAppearance {
    /**
     * TextStyle.copy(color, fontSize, fontWeight, fontStyle, letterSpacing, lineHeight,
     * textDecoration); a property whose bit of [defaults] (TextStyle.copy's own positions: 0, 1, 2,
     * 3, 7, 17, 12) is set keeps the style's own.
     */
    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long, lineHeight: Long,
        textDecoration: Any?, defaults: Int,
    ): TextStyle {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        return style.copy(
            color = if (given(0)) Color(color.toULong()) else style.color,
            fontSize = if (given(1)) TextUnits.unpack(fontSize) else style.fontSize,
            fontWeight = if (given(2)) fontWeight as FontWeight? else style.fontWeight,
            fontStyle = if (given(3)) fontStyle as FontStyle? else style.fontStyle,
            letterSpacing = if (given(7)) TextUnits.unpack(letterSpacing) else style.letterSpacing,
            textDecoration = if (given(12)) textDecoration as TextDecoration? else style.textDecoration,
            lineHeight = if (given(17)) TextUnits.unpack(lineHeight) else style.lineHeight,
        )
    }

    /** The style's font size, packed. */
    @JvmStatic
    fun fontSize(style: TextStyle): Long = TextUnits.pack(style.fontSize)
}
