package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** foundation's size modifiers under the lowered code's name (sizes in dp). */
object SizeModifiers {
    @JvmField
    val fillMaxSize: ModifierCompanion = ModifierCompanion.wrap(Modifier.fillMaxSize())

    /** heightIn(min, max) with the bounds whose bits (0, 1) are set in [defaults] left open. */
    @JvmStatic
    fun heightInDefault(modifier: Modifier, min: Float, max: Float, defaults: Int): ModifierCompanion = heightIn(modifier, min, max, defaults)

    @JvmField
    val FILL_MAX_HEIGHT: ModifierCompanion = ModifierCompanion.wrap(Modifier.fillMaxHeight())

    @JvmField
    val fillMaxHeight: ModifierCompanion = FILL_MAX_HEIGHT

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): ModifierCompanion = wrap(modifier) { fillMaxWidth(fraction) }

    /** Modifier.clip(shape) (ControlKit holds it). */
    @JvmStatic
    fun clip(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): ModifierCompanion = ControlKit.clip(modifier, shape)

    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): ModifierCompanion = fillMaxWidth(modifier, fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): ModifierCompanion = wrap(modifier) { height(height.dp) }

    /** heightIn(min, max); bits 0 and 1 of [defaults] leave a bound unspecified. */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, defaults: Int): ModifierCompanion =
        wrap(modifier) { heightIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp) }

    @JvmStatic
    fun size(modifier: Modifier, size: Float): ModifierCompanion = wrap(modifier) { size(size.dp) }

    /** widthIn(min, max); bits 0 and 1 of [defaults] leave a bound unspecified. */
    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float, defaults: Int): ModifierCompanion =
        wrap(modifier) { widthIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp) }

    /** widthIn(min, max) under another name (bit 0 of [defaults] leaves min unspecified). */
    @JvmStatic
    fun widthRange(modifier: Modifier, min: Float, max: Float, defaults: Int): ModifierCompanion = widthIn(modifier, min, max, defaults)

    /** heightIn(min, max) under another name (bit 0 of [defaults] leaves min unspecified). */
    @JvmStatic
    fun heightRange(modifier: Modifier, min: Float, max: Float, defaults: Int): ModifierCompanion = heightIn(modifier, min, max, defaults)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): ModifierCompanion = wrap(modifier) { width(width.dp) }

    private inline fun wrap(modifier: Modifier, block: Modifier.() -> Modifier): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).block())
}
