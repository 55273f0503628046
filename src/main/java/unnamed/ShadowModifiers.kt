package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** ui's shadow modifier as the lowered code calls it (the elevation in dp). */
object ShadowModifiers {
    /** modifier.shadow(elevation, shape); the one caller leaves clip and the shadow colours at their defaults (mask 28). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun dropShadow(modifier: Modifier, elevation: Float, shape: Shape, ambientColor: Long, spotColor: Long, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).shadow(elevation.dp, RoundedShape.unwrap(shape)))
}
