package unnamed

/** androidx.compose.ui.text.style.TextAlign under another name of the lowered code (TextAlignment holds it). */
class TextLayoutCallback(value: Int) : TextAlignment(value)
