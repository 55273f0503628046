package unnamed

/** A text alignment as the int it holds, under another name of the lowered code (TextAlignment holds it). */
class Overflow(value: Int) : TextAlignment(value)
