/*
 * Applies Compose size modifiers to a modifier in its wrapped form: each function unwraps the
 * input, appends one layout modifier with its float arguments turned into dp, and wraps the result
 * again. The min/max variants read a defaults bitmask, so an omitted bound becomes Dp.Unspecified
 * and leaves that side unconstrained.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** foundation's SizeKt under the second obfuscated build's name (sizes in dp; bit 0/1 of [defaults] leaves min/max unspecified). */
object pk5 {
    /** fillMaxWidth(fraction). */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): ModifierCompanion = ModifierCompanion.wrap(real(modifier).fillMaxWidth(fraction))

    /** height(height). */
    @JvmStatic
    fun c(modifier: Modifier, height: Float): ModifierCompanion = ModifierCompanion.wrap(real(modifier).height(height.dp))

    /** heightIn(min, max). */
    @JvmStatic
    fun e(modifier: Modifier, min: Float, max: Float, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(real(modifier).heightIn(bound(min, defaults, 0), bound(max, defaults, 1)))

    /** size(size). */
    @JvmStatic
    fun i(modifier: Modifier, size: Float): ModifierCompanion = ModifierCompanion.wrap(real(modifier).size(size.dp))

    /** width(width). */
    @JvmStatic
    fun m(modifier: Modifier, width: Float): ModifierCompanion = ModifierCompanion.wrap(real(modifier).width(width.dp))

    /** widthIn(min, max). */
    @JvmStatic
    fun n(modifier: Modifier, min: Float, max: Float, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(real(modifier).widthIn(bound(min, defaults, 0), bound(max, defaults, 1)))

    /**
     * Every public function goes through here first, so the chain is built on the underlying
     * Compose modifier rather than on the wrapper.
     */
    private fun real(modifier: Modifier): Modifier = ModifierCompanion.unwrap(modifier)

    /**
     * Bit 0 covers min and bit 1 max: with defaults 2, heightIn(min = 8, max = 100) gives min 8.dp
     * and max Dp.Unspecified.
     */
    private fun bound(value: Float, defaults: Int, bit: Int): Dp = if (defaults and (1 shl bit) != 0) Dp.Unspecified else value.dp
}
