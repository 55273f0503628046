package unnamed

/** SolidColor(color) under a second name: the same fill as [SolidFill]. */
class SolidBrush(color: Long) : SolidFill(color)
