package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** material3's Icon under another name of the lowered code (the tint as a long). */
object IconViews {
    /** Icon(imageVector, contentDescription, modifier, tint); bit 3 of [defaults] leaves the tint at the content colour. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun icon(contentDescription: String?, image: ImageVector, tint: Long, modifier: Modifier?, changed: Int, composer: Composer, defaults: Int) {
        composer.compose {
            Icon(image, contentDescription, ModifierCompanion.unwrap(modifier ?: Modifier), if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()))
        }
    }
}
