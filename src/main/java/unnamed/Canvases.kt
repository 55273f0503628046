package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** foundation's Canvas under another name of the lowered code: the draw block gets the DrawScope as a DrawScope. */
object Canvases {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun canvas(onDraw: ValueCallback<Any?, Any?>, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
        val block: @Composable () -> kotlin.Unit = {
            Canvas(ModifierCompanion.unwrap(modifier)) { onDraw.invoke(DrawScope(this)) }
        }
        (block as (Composer, Int) -> kotlin.Unit)(composer, 0)
    }
}
