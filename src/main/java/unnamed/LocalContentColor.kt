package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** material3's LocalContentColor as the lowered code reads it: the colour boxed as a ColorValue. */
object LocalContentColor {
    @JvmField
    val local: ProvidableCompositionLocal<ColorValue> = compositionLocalWithComputedDefaultOf {
        ColorValue(androidx.compose.material3.LocalContentColor.currentValue.value.toLong())
    }
}
