package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** ui's ClipKt under the first obfuscated build's name. */
object gw2 {
    /** clip(shape). */
    @JvmStatic
    fun j(modifier: Modifier, shape: Shape): ModifierCompanion = ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).clip(shape))
}
