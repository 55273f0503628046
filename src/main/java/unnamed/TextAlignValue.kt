package unnamed

/** A TextAlign (3 is Center) under another name of the lowered code. */
class TextAlignValue(value: Int) : TextAlignment(value)
