package unnamed

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/**
 * Padding, the rectangle shape and window inset padding as the lowered code calls them. The code reads WindowInsets.navigationBars
 * (a composable getter) as a plain value; padding by that value is navigationBarsPadding().
 */
object InsetModifiers {
    @JvmField
    val navigationBars: Any = Any()

    /** WindowInsets.systemBars, read as a value like [navigationBars]: padding by it goes to systemBarsPadding(). */
    @JvmField
    val systemInsets: Any = Any()

    /** modifier.windowInsetsPadding(WindowInsets.systemBars). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun insetPadding(modifier: Modifier, insets: Any): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).systemBarsPadding())

    /** RectangleShape. */
    @JvmField
    val rectangleShape: RoundedShape = LayoutKit.RECTANGLE

    /** padding(start, top, end, bottom), in dp; bits 0-3 of [defaults] leave a side at 0. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierCompanion =
        LayoutKit.paddingEachDefaults(modifier, start, top, end, bottom, defaults)

    /** padding(all), in dp. */
    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): ModifierCompanion = LayoutKit.paddingAll(modifier, all)

    /** modifier.windowInsetsPadding(WindowInsets.navigationBars). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun windowInsetsPadding(modifier: Modifier, insets: Any): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).navigationBarsPadding())
}
