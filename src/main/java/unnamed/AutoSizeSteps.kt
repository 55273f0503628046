package unnamed

import androidx.compose.foundation.text.TextAutoSize

/** TextAutoSize.StepBased(minFontSize, maxFontSize, stepSize), the sizes as packed text units. */
class AutoSizeSteps(minFontSize: Long, maxFontSize: Long, stepSize: Long) :
    TextAutoSize by TextAutoSize.StepBased(TextUnits.unpack(minFontSize), TextUnits.unpack(maxFontSize), TextUnits.unpack(stepSize))
