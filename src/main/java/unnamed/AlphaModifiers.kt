package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Modifier.alpha under the lowered code's name. */
object AlphaModifiers {
    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float): ModifierCompanion = ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).alpha(alpha))
}
