package unnamed

/** BorderStroke(width, SolidColor(color)) as the lowered code reads it: its width in dp and its colour as a long. */
class BorderStrokeSpec(@JvmField val width: Float, @JvmField val brush: Long)
