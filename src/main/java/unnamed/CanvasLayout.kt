package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** foundation's Canvas as the lowered code calls it: the draw block gets the DrawScope as a DrawingScope. */
object CanvasLayout {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun canvas(onDraw: BodyBuilder<Any?, Any?>, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
        val block: @Composable () -> kotlin.Unit = {
            Canvas(ModifierCompanion.unwrap(modifier)) { onDraw.invoke(DrawingScope.of(this)) }
        }
        (block as (Composer, Int) -> kotlin.Unit)(composer, 0)
    }
}
