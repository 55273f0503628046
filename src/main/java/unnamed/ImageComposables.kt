package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** foundation's Image(painter, contentDescription, modifier) as the lowered code calls it; the rest left at their defaults. */
object ImageComposables {
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun image(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier? = null,
        alignment: Any? = null,
        contentScale: Any? = null,
        alpha: Float = 1f,
        colorFilter: Any? = null,
    ) {
        Image((painter as? IconPainter)?.real ?: painter, contentDescription, ModifierCompanion.unwrap(modifier ?: Modifier))
    }
}
