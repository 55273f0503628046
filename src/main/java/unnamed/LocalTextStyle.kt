package unnamed

import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** material3's LocalTextStyle as the lowered code consumes it, giving a TextStyleHolder. */
object LocalTextStyle {
    @JvmField
    val local = LocalKey(compositionLocalWithComputedDefaultOf { TextStyleHolder(androidx.compose.material3.LocalTextStyle.currentValue) })
}
