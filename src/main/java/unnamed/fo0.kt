package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback

/** androidx.compose.ui.platform's composition locals under the second obfuscated build's name, read in its form. */
object fo0 {
    /** LocalDensity. */
    @JvmField
    val h: ProvidableCompositionLocal<j51> = compositionLocalWithComputedDefaultOf { j51(LocalDensity.currentValue) }

    /** LocalHapticFeedback. */
    @JvmField
    val l: ProvidableCompositionLocal<cb4> = compositionLocalWithComputedDefaultOf { cb4(LocalHapticFeedback.currentValue) }
}
