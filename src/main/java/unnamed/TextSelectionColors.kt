package unnamed

/** TextAutoSize.StepBased(min, max, step) under another name of the lowered code (AutoTextSize holds it). */
class TextSelectionColors(minFontSize: Long, maxFontSize: Long, stepSize: Long) : AutoTextSize(minFontSize, maxFontSize, stepSize)
