package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/** androidx.compose.ui.platform's composition locals, read in the lowered code's form. */
object UiLocals {
    /** LocalDensity, as a DensityScale. */
    @JvmField
    val localDensity: ProvidableCompositionLocal<DensityScale> =
        compositionLocalWithComputedDefaultOf { DensityScale(LocalDensity.currentValue) }

    /** LocalLayoutDirection. */
    @JvmField
    val layoutDirection: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
}
