package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** ui's draw modifiers as the lowered code calls them. */
object DrawModifiers {
    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float): ModifierCompanion = ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).alpha(alpha))
}
