package unnamed

import androidx.compose.ui.text.TextStyle

/** A real TextStyle under another name of the lowered code (TextStyling holds it), with its span style's font size. */
class TextStyleSpec(real: TextStyle) : TypographyStyle(real) {
    @JvmField
    val spanStyle: SpanStyle = SpanStyle(TextUnits.pack(real.fontSize))

    /** The span style as the lowered code reads it: its font size as a long. */
    class SpanStyle(@JvmField val fontSize: Long)
}
