package unnamed

/** A real TextStyle under another name of the lowered code (TextStyling holds it); TypographyStyle is one. */
open class TextStyle(real: androidx.compose.ui.text.TextStyle) : TextStyling(real)
