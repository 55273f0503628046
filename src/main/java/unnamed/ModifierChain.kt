/*
 * Unwraps both modifiers, chains them with Compose's then, and wraps the result as a
 * ModifierCompanion.
 */
package unnamed

import androidx.compose.ui.Modifier

/** Modifier.then under the lowered code's name. */
object ModifierChain {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun append(modifier: Modifier, other: Modifier, unused: Any?): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).then(ModifierCompanion.unwrap(other)))
}
