package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/** ui's padding modifiers and the plain rectangle a background is drawn in, as the lowered code calls them. */
object LayoutModifiers {
    /** RectangleShape, the background's own shape (the tile is clipped to its shape before). */
    @JvmField
    val roundedShape: RoundedShape = RoundedShape(RectangleShape)

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).padding(horizontal.dp, vertical.dp))

    /** padding(horizontal, vertical); bits 0 and 1 of [defaults] leave a side at 0. */
    @JvmStatic
    fun paddingSymmetricDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): ModifierCompanion =
        paddingSymmetric(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)

    /** padding(start, top, end, bottom). */
    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).padding(start.dp, top.dp, end.dp, bottom.dp))
}
