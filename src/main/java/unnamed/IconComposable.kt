package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3's Icon as the lowered code calls it (the tint as a long, the changed flags, the composer, then the
 * defaults mask, whose bit 3 leaves the tint to LocalContentColor): IconComponents.icon under two more names.
 */
object IconComposable {
    @JvmStatic
    fun icon(contentDescription: String?, image: ImageVector, tint: Long, modifier: Modifier?, changed: Int, composer: Composer, defaults: Int) =
        IconComponents.icon(contentDescription, image, tint, modifier, changed, composer, defaults)

    /** Icon under BrowserLayoutKt's name. */
    @JvmStatic
    fun b(contentDescription: String?, image: ImageVector, tint: Long, modifier: Modifier, changed: Int, composer: Composer, defaults: Int) =
        icon(contentDescription, image, tint, modifier, changed, composer, defaults)
}
