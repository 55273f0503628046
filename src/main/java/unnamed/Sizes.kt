package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** foundation's size modifiers under another name of the lowered code (SizeModifiers holds most; sizes in dp). */
object Sizes {
    @JvmField
    val FILL_MAX_SIZE: FillModifier = ModifierCompanion.wrap(androidx.compose.ui.Modifier.fillMaxSize())

    @JvmStatic
    fun size(modifier: Modifier, size: Float): ModifierCompanion = SizeModifiers.size(modifier, size)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): ModifierCompanion = SizeModifiers.height(modifier, height)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): ModifierCompanion = SizeModifiers.width(modifier, width)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): ModifierCompanion = SizeModifiers.fillMaxWidth(modifier, fraction)

    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, defaults: Int): ModifierCompanion =
        SizeModifiers.heightIn(modifier, min, max, defaults)

    /** widthIn(min, max); bits 0 and 1 of [defaults] leave a bound unspecified. */
    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).widthIn(bound(min, defaults, 1), bound(max, defaults, 2)))

    /** sizeIn(minWidth, minHeight, maxWidth, maxHeight); bits 0-3 of [defaults] leave a bound unspecified (the callers leave maxHeight out). */
    @JvmStatic
    fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(
            ModifierCompanion.unwrap(modifier).sizeIn(bound(minWidth, defaults, 1), bound(minHeight, defaults, 2), bound(maxWidth, defaults, 4), Dp.Unspecified),
        )

    private fun bound(value: Float, defaults: Int, bit: Int): Dp = if (defaults and bit != 0) Dp.Unspecified else value.dp
}
