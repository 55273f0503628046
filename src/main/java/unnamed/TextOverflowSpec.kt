package unnamed

/** TextAlign as the int it holds, under another name of the lowered code (TextAlignment holds it). */
class TextOverflowSpec(value: Int) : TextAlignment(value)
