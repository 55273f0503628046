package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** foundation's clickable as the lowered code calls it (the click label left at its default). */
object Clickables {
    /** clickable(enabled, onClickLabel, role, onClick). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: ClickRole?, onClick: () -> Any?, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).clickable(enabled, onClickLabel, role?.real()) { onClick() })

    /** clickable(interactionSource, indication, enabled, onClickLabel, role, onClick). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun clickableWithIndication(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, role: ClickRole?,
        onClick: () -> Any?, defaults: Int,
    ): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).clickable(interactionSource, indication, enabled, null, role?.real()) { onClick() })
}
