package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** material3's ripple as the lowered code calls it: unbounded, of the given radius (dp), in the content colour. */
object Ripples {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ripple(radius: Float, defaults: Int): IndicationNodeFactory = ripple(bounded = false, radius = radius.dp, color = Color.Unspecified)
}
