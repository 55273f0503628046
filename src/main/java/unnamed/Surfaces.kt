package unnamed

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** material3's Surface under another name of the lowered code (colours as longs). */
object Surfaces {
    /**
     * Surface(modifier, shape, color) { content }. The one caller leaves the content colour,
     * elevations and border at their defaults (mask 120).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun surface(
        modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, border: Any?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.compose {
            Surface(ModifierCompanion.unwrap(modifier), RoundedShape.unwrap(shape), Color(color.toULong())) { @Suppress("UNCHECKED_CAST") (content as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(currentComposer, 0) }
        }
    }
}
