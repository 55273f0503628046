package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3's Icon as the lowered code calls it: (contentDescription, image, tint as a long, modifier,
 * changed), the composer, then the defaults mask (bit 2 modifier, bit 3 tint: LocalContentColor).
 */
object IconComponents {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun icon(contentDescription: String?, image: ImageVector, tint: Long, modifier: Modifier?, changed: Int, composer: Composer, defaults: Int) {
        val block: @Composable () -> kotlin.Unit = {
            Icon(
                image, contentDescription, ModifierCompanion.unwrap(modifier ?: Modifier),
                if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
        (block as (Composer, Int) -> kotlin.Unit)(composer, 0)
    }
}
