/*
 * Applies foundation's toggleable to the unwrapped modifier and wraps the result again; the
 * defaults mask is ignored.
 */
package unnamed

import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier

/** Modifier.toggleable(value, enabled, role, onValueChange). */
object ToggleModifiers {
    /**
     * A null role stays null, and the lambda drops onValueChange's result.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun toggleable(modifier: Modifier, value: Boolean, enabled: Boolean, role: ClickRole?, onValueChange: (Boolean) -> Any?, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).toggleable(value, enabled, role?.real()) { onValueChange(it) })
}
