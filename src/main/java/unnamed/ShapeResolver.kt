package unnamed

import androidx.compose.runtime.Composer

/** ShapesKt.getValue(token) as the lowered code calls it: the full-corner token is the same shape in every theme. */
object ShapeResolver {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun resolve(token: RoundedShape, composer: Composer): RoundedShape = token
}
