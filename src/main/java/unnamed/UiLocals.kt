package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalDensity

/** androidx.compose.ui.platform's composition locals, read in the lowered code's form. */
object UiLocals {
    /** LocalDensity, as a DensityScale. */
    @JvmField
    val localDensity: ProvidableCompositionLocal<DensityScale> =
        compositionLocalWithComputedDefaultOf { DensityScale(LocalDensity.currentValue) }
}
