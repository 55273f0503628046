package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** material3's IconKt under the second obfuscated build's name. */
object qn2 {
    /**
     * Icon(imageVector, contentDescription, modifier, tint), the tint as a long; [defaults] in Icon's
     * parameter order (modifier 2, tint 3).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(contentDescription: String?, image: ImageVector, tint: Long, modifier: Modifier?, changed: Int, composer: Composer, defaults: Int) {
        composer.compose {
            Icon(
                image,
                contentDescription,
                ModifierCompanion.unwrap(if (defaults and 4 == 0 && modifier != null) modifier else Modifier),
                if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
            )
        }
    }
}
