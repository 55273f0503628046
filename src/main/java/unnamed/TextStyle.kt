package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/** A real TextStyle under another name of the lowered code (TextStyling holds it); TypographyStyle and TextStyleSpec are ones. */
open class TextStyle(real: androidx.compose.ui.text.TextStyle) : TextStyling(real) {
    companion object {
        /**
         * TextStyle.copy as the lowered code calls it: the colour, font size and weight given, each unless its bit
         * (0, 1, 2) of [defaults] leaves the style's own.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copyDefault(
            style: androidx.compose.ui.text.TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?,
            letterSpacing: Long, lineHeight: Long, textDecoration: Any?, defaults: Int,
        ): TextStyle = TextStyle(
            style.copy(
                color = if (defaults and 1 != 0) style.color else Color(color.toULong()),
                fontSize = if (defaults and 2 != 0) style.fontSize else TextUnits.unpack(fontSize),
                fontWeight = if (defaults and 4 != 0) style.fontWeight else fontWeight,
            ),
        )

        /** TextStyle.copy(fontFamily = fontFamily), the form DetailsKt calls (mask 16777183 leaves the rest). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copyWith(
            style: TextStyling, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: androidx.compose.ui.text.font.FontFamily?,
            letterSpacing: Long, lineHeight: Long, textAlign: Any?, defaults: Int,
        ): TextStyle = TextStyle(style.real.copy(fontFamily = fontFamily))
    }
}
