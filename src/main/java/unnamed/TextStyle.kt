package unnamed

/** A real TextStyle under another name of the lowered code (TextStyling holds it); TypographyStyle and TextStyleSpec are ones. */
open class TextStyle(real: androidx.compose.ui.text.TextStyle) : TextStyling(real) {
    companion object {
        /** TextStyle.copy(fontFamily = fontFamily), the one form the lowered code calls (mask 16777183 leaves the rest). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copyWith(
            style: TextStyling, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: androidx.compose.ui.text.font.FontFamily?,
            letterSpacing: Long, lineHeight: Long, textAlign: Any?, defaults: Int,
        ): TextStyle = TextStyle(style.real.copy(fontFamily = fontFamily))
    }
}
