package unnamed

/** A name of androidx.compose.ui.unit.Density, with Dp.toPx on a plain float (dp); DensityScale is the one. */
interface ScreenDensity {
    fun toPx(dp: Float): Float
}
