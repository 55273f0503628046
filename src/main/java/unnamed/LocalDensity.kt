package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** ui's LocalDensity under BrowserLayoutKt's name, and Dp.toSp on the density it gives. */
object LocalDensity {
    @JvmField
    val h = androidx.compose.ui.platform.LocalDensity

    /** dp.toSp() as the TextUnit's packed long. */
    @JvmStatic
    fun x(density: Any?, dp: Float): Long = TextUnits.pack(with(density as Density) { dp.dp.toSp() })
}
