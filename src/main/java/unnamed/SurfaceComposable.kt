package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** material3's Surface as the lowered code calls it (colours as longs, elevations in dp). */
object SurfaceComposable {
    @JvmStatic
    @Composable
    fun surface(
        modifier: Modifier,
        shape: Shape,
        color: Long,
        contentColor: Long,
        tonalElevation: Float = 0f,
        shadowElevation: Float,
        border: BorderStroke? = null,
        content: @Composable () -> kotlin.Unit,
    ) {
        Surface(
            ModifierCompanion.unwrap(modifier), RoundedShape.unwrap(shape), Color(color.toULong()),
            Color(contentColor.toULong()), tonalElevation.dp, shadowElevation.dp, border, content,
        )
    }
}
