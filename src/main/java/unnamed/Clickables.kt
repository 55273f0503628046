package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** foundation's clickable as the lowered code calls it (the click label left at its default). */
object Clickables {
    /** clickable(enabled, onClickLabel, role, onClick); bit 0 of [defaults] leaves enabled at its default (true). */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: ClickRole?, onClick: () -> Any?, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).clickable(defaults and 1 != 0 || enabled, onClickLabel, role?.real()) { onClick() })

    /** clickable(interactionSource, indication, enabled, onClickLabel, role, onClick). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun clickableWithIndication(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, role: ClickRole?,
        onClick: () -> Any?, defaults: Int,
    ): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).clickable(interactionSource, indication, enabled, null, role?.real()) { onClick() })
}
