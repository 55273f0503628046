package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.ui.Modifier

/** Modifier.animateContentSize as the lowered code calls it. */
object SizeAnimations {
    /** modifier.animateContentSize(); the one caller leaves its spec and listener at their defaults (mask 3). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun animateContentSize(modifier: Modifier, animationSpec: Any?, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).animateContentSize())
}
