package unnamed

import androidx.compose.foundation.text.TextAutoSize

/** TextAutoSize.StepBased(min, max, step) with the text units as longs. */
open class AutoTextSize(minFontSize: Long, maxFontSize: Long, stepSize: Long) {
    @JvmField
    val real: TextAutoSize = TextAutoSize.StepBased(TextUnits.unpack(minFontSize), TextUnits.unpack(maxFontSize), TextUnits.unpack(stepSize))
}
