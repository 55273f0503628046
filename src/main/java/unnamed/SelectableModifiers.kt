package unnamed

import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier

/** Modifier.selectable(selected, enabled, role, onClick). */
object SelectableModifiers {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun selectable(modifier: Modifier, selected: Boolean, enabled: Boolean, role: ClickRole?, onClick: () -> Any?, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).selectable(selected, enabled, role?.real()) { onClick() })
}
