package unnamed

import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier

/** Modifier.selectable(selected, enabled, role, onClick); bit 1 of the defaults leaves enabled at its default (true). */
object SelectableModifiers {
    @JvmStatic
    fun selectable(modifier: Modifier, selected: Boolean, enabled: Boolean, role: ClickRole?, onClick: () -> Any?, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).selectable(selected, defaults and 2 != 0 || enabled, role?.real()) { onClick() })
}
