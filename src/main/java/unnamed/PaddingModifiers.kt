package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** foundation's size and padding modifiers as the lowered code calls them (sizes in dp). */
object PaddingModifiers {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val fill: ModifierCompanion = ModifierCompanion.wrap(Modifier.fillMaxSize())

    /** Modifier.fillMaxHeight(). */
    @JvmField
    val FILL_HEIGHT: ModifierCompanion = ModifierCompanion.wrap(Modifier.fillMaxHeight())

    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): ModifierCompanion = ModifierCompanion.wrap(real(modifier).fillMaxWidth(fraction))

    /** widthIn(min, max). */
    @JvmStatic
    fun widthRange(modifier: Modifier, min: Float, max: Float): ModifierCompanion = ModifierCompanion.wrap(real(modifier).widthIn(min.dp, max.dp))

    /** size(side). */
    @JvmStatic
    fun square(modifier: Modifier, side: Float): ModifierCompanion = ModifierCompanion.wrap(real(modifier).size(side.dp))

    @JvmStatic
    fun width(modifier: Modifier, width: Float): ModifierCompanion = ModifierCompanion.wrap(real(modifier).width(width.dp))

    @JvmStatic
    fun height(modifier: Modifier, height: Float): ModifierCompanion = ModifierCompanion.wrap(real(modifier).height(height.dp))

    /** heightIn(min, max); bit 1 of [defaults] leaves max unspecified. */
    @JvmStatic
    fun minHeight(modifier: Modifier, min: Float, max: Float, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(real(modifier).heightIn(min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp))

    @JvmStatic
    fun size(modifier: Modifier, size: Float): ModifierCompanion = square(modifier, size)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): ModifierCompanion = fillWidth(modifier, fraction)

    /** RectangleShape. */
    @JvmField
    val rectangle: RoundedShape = LayoutKit.RECTANGLE

    /** padding(start, top, end, bottom), in dp. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): ModifierCompanion =
        LayoutKit.paddingEach(modifier, start, top, end, bottom)

    /** padding(start, top, end, bottom); bits 0-3 of [defaults] leave a side at 0. */
    @JvmStatic
    fun padding(modifier: Modifier, padding: androidx.compose.foundation.layout.PaddingValues): ModifierCompanion =
        ModifierCompanion.wrap(real(modifier).padding(padding))

    /** padding(start, top, end, bottom) with the sides whose bits (0 to 3) are set in [defaults] left at 0. */
    @JvmStatic
    fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierCompanion =
        paddingPartial(modifier, start, top, end, bottom, defaults)

    /** PaddingValues(start, bottom), start left at 0 when bit 0 of [defaults] is set. */
    @JvmStatic
    fun paddingValuesDefault(start: Float, bottom: Float, defaults: Int): Insets =
        Insets(androidx.compose.foundation.layout.PaddingValues(start = if (defaults and 1 != 0) 0.dp else start.dp, bottom = bottom.dp))

    @JvmField
    val rectangleShape: RoundedShape = LayoutKit.RECTANGLE

    @JvmStatic
    fun paddingPartial(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierCompanion =
        LayoutKit.paddingEachDefaults(modifier, start, top, end, bottom, defaults)

    /** padding(horizontal, vertical); bits 0 and 1 of [defaults] leave a side at 0. */
    @JvmStatic
    fun symmetricPaddingPartial(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): ModifierCompanion =
        LayoutKit.paddingSymmetricDefaults(modifier, horizontal, vertical, defaults)

    /** padding(horizontal, vertical) under another name; bits 0 and 1 of defaults leave a side at 0. */
    @JvmStatic
    fun spacing(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): ModifierCompanion =
        symmetricPaddingPartial(modifier, horizontal, vertical, defaults)

    @JvmStatic
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float): ModifierCompanion =
        paddingSymmetric(modifier, horizontal, vertical)

    /** padding(horizontal, vertical), in dp. */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): ModifierCompanion =
        ModifierCompanion.wrap(real(modifier).padding(horizontal.dp, vertical.dp))

    /** padding(horizontal, vertical) under another name. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): ModifierCompanion = paddingSymmetric(modifier, horizontal, vertical)

    /** padding(horizontal, vertical) under another name; bits 0 and 1 of [defaults] leave a side at 0. */
    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): ModifierCompanion =
        symmetricPaddingPartial(modifier, horizontal, vertical, defaults)

    /** padding(start, top, end, bottom) under another name. */
    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): ModifierCompanion =
        padding(modifier, start, top, end, bottom)

    /** padding(start, top, end, bottom) under another name; bits 0-3 of [defaults] leave a side at 0. */
    @JvmStatic
    fun paddingEdgesWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierCompanion =
        paddingPartial(modifier, start, top, end, bottom, defaults)

    /** height(IntrinsicSize.Min), which R8 merged into this holder. */
    @JvmStatic
    fun minIntrinsicHeight(modifier: Modifier): ModifierCompanion = DrawModifiers.intrinsicHeight(modifier)

    /** Intrinsics.areEqual, which R8 merged into this holder. */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    private fun real(modifier: Modifier): Modifier = ModifierCompanion.unwrap(modifier)
}
