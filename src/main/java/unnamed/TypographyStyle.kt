package unnamed

import androidx.compose.ui.text.TextStyle

/** A real TextStyle under another name of the lowered code (TextStyling holds it); TextStyleSpec is one. */
open class TypographyStyle(real: TextStyle) : unnamed.TextStyle(real)
