package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** material3's Icon as the lowered code calls it (the tint as a long, then the caller's own flags). */
object IconComposable {
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun icon(contentDescription: String?, image: ImageVector, tint: Long, modifier: Modifier?, flags: Int) {
        Icon(image, contentDescription, ModifierCompanion.unwrap(modifier ?: Modifier), Color(tint.toULong()))
    }
}
