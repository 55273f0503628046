package unnamed

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.dp

/** Helpers of the lowered code (Intrinsics and layout modifiers); each member hands on to what its callers stand for. */
object ObjectEquality {
    /** Intrinsics.areEqual: null-safe equals. */
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean = a == b

    /** RectangleShape. */
    @JvmField
    val RECTANGLE: ShapeSpec = RoundedShape(RectangleShape)

    /** padding(horizontal, vertical), in dp. */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).padding(horizontal.dp, vertical.dp))

    /** padding(horizontal, vertical) with its defaults: bit 0 of [defaults] drops horizontal, bit 1 vertical. */
    @JvmStatic
    fun paddingHorizontal(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): ModifierCompanion =
        paddingSymmetric(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)

    /** padding(start, top, end, bottom), in dp. */
    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).padding(start.dp, top.dp, end.dp, bottom.dp))

    /** height(IntrinsicSize.Min). */
    /** padding(all). */
    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): ModifierCompanion = paddingEach(modifier, all, all, all, all)

    /** padding(start, top, end, bottom); the bits of [defaults] mark sides left at 0. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierCompanion =
        paddingEach(modifier, start, top, end, bottom)

    /** padding(horizontal, vertical); the bits of [defaults] mark sides left at 0. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): ModifierCompanion =
        paddingSymmetric(modifier, horizontal, vertical)

    @JvmStatic
    fun minIntrinsicHeight(modifier: Modifier): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).height(IntrinsicSize.Min))

    /** ImageBitmap.asAndroidBitmap(). */
    @JvmStatic
    fun toBitmap(image: ImageBitmap): android.graphics.Bitmap = image.asAndroidBitmap()

    /** padding(paddingValues). */
    @JvmStatic
    fun padded(modifier: Modifier, padding: PaddingValues): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).padding(padding))
}
