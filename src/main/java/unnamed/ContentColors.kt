package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** material3's LocalContentColor read as a ColorValue (a local nobody provides, so it always reads the content colour). */
object ContentColors {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<ColorValue> = compositionLocalWithComputedDefaultOf {
        ColorValue(LocalContentColor.currentValue.value.toLong())
    }
}
