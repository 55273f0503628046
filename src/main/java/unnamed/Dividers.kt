/*
 * Draws material3 horizontal and vertical dividers from raw arguments: a nullable modifier, a
 * float thickness and a packed colour long. Each is converted to its Compose type inside
 * composer.compose before the divider call.
 */
package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** material3's dividers as the lowered code calls them: no modifier and a thickness of 0 stand for the defaults. */
object Dividers {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun horizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int) {
        composer.compose {
            // The colour long is reread as the ULong packing of Color, and a null modifier becomes
            // the empty Modifier.
            HorizontalDivider(ModifierCompanion.unwrap(modifier ?: Modifier), thickness(thickness), Color(color.toULong()))
        }
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun verticalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int) {
        composer.compose {
            VerticalDivider(ModifierCompanion.unwrap(modifier ?: Modifier), thickness(thickness), Color(color.toULong()))
        }
    }

    /**
     * Zero, negative or NaN thickness falls back to DividerDefaults.Thickness, since NaN > 0f is
     * false. For example, 0.5f gives 0.5.dp.
     */
    private fun thickness(given: Float) = if (given > 0f) given.dp else DividerDefaults.Thickness
}
