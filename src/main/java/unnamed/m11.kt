package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** A merged holder of the second obfuscated build: foundation's combinedClickable and activity's BackHandler. */
object m11 {
    /** BackHandler(enabled, onBack); bit 0 of [defaults] leaves it enabled. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(enabled: Boolean, onBack: kotlin.jvm.functions.Function0<*>, changed: Int, composer: Composer, defaults: Int) {
        composer.compose {
            BackHandler(enabled = defaults and 1 != 0 || enabled) { onBack.invoke() }
        }
    }

    /**
     * combinedClickable(interactionSource, indication = null, onClickLabel, role, onLongClickLabel,
     * onLongClick, onClick); the lowered code leaves enabled, onDoubleClick and the haptics at their
     * defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun w(
        modifier: Modifier, interactionSource: MutableInteractionSource?, onClickLabel: String?, role: ou4?, onLongClickLabel: String?,
        onLongClick: kotlin.jvm.functions.Function0<*>?, onClick: kotlin.jvm.functions.Function0<*>, defaults: Int,
    ): ModifierCompanion = ModifierCompanion.wrap(
        ModifierCompanion.unwrap(modifier).combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            onClickLabel = onClickLabel,
            role = role?.let { role(it.a) },
            onLongClickLabel = onLongClickLabel,
            onLongClick = onLongClick?.let { { it.invoke() } },
            onClick = { onClick.invoke() },
        ),
    )

    /** combinedClickable(enabled, onClickLabel, onLongClick, onClick); bit 0 of [defaults] leaves it enabled. */
    @JvmStatic
    fun x(
        modifier: Modifier, enabled: Boolean, onClickLabel: String?, onLongClick: kotlin.jvm.functions.Function0<*>?,
        onClick: kotlin.jvm.functions.Function0<*>, defaults: Int,
    ): ModifierCompanion = ModifierCompanion.wrap(
        ModifierCompanion.unwrap(modifier).combinedClickable(
            enabled = defaults and 1 != 0 || enabled,
            onClickLabel = onClickLabel,
            onLongClick = onLongClick?.let { { it.invoke() } },
            onClick = { onClick.invoke() },
        ),
    )

    private fun role(value: Int): Role = when (value) {
        0 -> Role.Button
        1 -> Role.Checkbox
        2 -> Role.Switch
        3 -> Role.RadioButton
        4 -> Role.Tab
        5 -> Role.Image
        6 -> Role.DropdownList
        7 -> Role.ValuePicker
        else -> Role.Carousel
    }
}
