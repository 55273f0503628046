package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Padding, the rectangle shape, the add icon and material3's TextButton as the lowered code calls them (sizes in dp). */
object LayoutKit {
    @JvmField
    val RECTANGLE: RoundedShape = RoundedShape(RectangleShape)

    /** Icons.Filled.Add. */
    @JvmStatic
    fun addIcon(): ImageVector = Icons.Filled.Add

    /** PaddingValues(horizontal, vertical); bit 1 of [defaults] leaves vertical at 0. */
    @JvmStatic
    fun buttonPadding(horizontal: Float, defaults: Int): PaddingValues = PaddingValues(horizontal.dp, 0.dp)

    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): ModifierCompanion = wrap(modifier) { padding(all.dp) }

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): ModifierCompanion =
        wrap(modifier) { padding(horizontal.dp, vertical.dp) }

    /** padding(horizontal, vertical); bits 0 and 1 of [defaults] leave a side at 0. */
    @JvmStatic
    fun paddingSymmetricDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): ModifierCompanion =
        paddingSymmetric(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)

    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): ModifierCompanion =
        wrap(modifier) { padding(start.dp, top.dp, end.dp, bottom.dp) }

    /** padding(start, top, end, bottom); bits 0-3 of [defaults] leave a side at 0. */
    @JvmStatic
    fun paddingEachDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierCompanion =
        paddingEach(
            modifier, if (defaults and 1 != 0) 0f else start, if (defaults and 2 != 0) 0f else top,
            if (defaults and 4 != 0) 0f else end, if (defaults and 8 != 0) 0f else bottom,
        )

    /** TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content); bit 2 of the mask leaves enabled at true. */
    @JvmStatic
    @Composable
    fun textButton(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean = true, shape: Shape?, colors: ButtonColors?,
        contentPadding: PaddingValues, content: @Composable RowScope.() -> kotlin.Unit,
    ) {
        TextButton(
            { onClick() }, ModifierCompanion.unwrap(modifier ?: Modifier), enabled,
            shape?.let(RoundedShape::unwrap) ?: ButtonDefaults.textShape, colors ?: ButtonDefaults.textButtonColors(),
            contentPadding = contentPadding, content = content,
        )
    }

    private inline fun wrap(modifier: Modifier, block: Modifier.() -> Modifier): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).block())
}
