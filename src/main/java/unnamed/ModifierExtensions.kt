package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.onSizeChanged

/**
 * material3 token values under the lowered code's names: colour tokens (read by ColorSchemeKt.fromToken) and disabled opacities;
 * and ui's onSizeChanged, drawWithCache and drawWithContent as its other callers call them.
 */
object ModifierExtensions {
    @JvmField val tonalIconContainerToken: (RealColorScheme) -> Long = { it.secondaryContainer.value.toLong() }
    @JvmField val tonalIconContentToken: (RealColorScheme) -> Long = { it.onSecondaryContainer.value.toLong() }
    @JvmField val disabledContainerToken: (RealColorScheme) -> Long = { it.onSurface.value.toLong() }
    @JvmField val disabledContentToken: (RealColorScheme) -> Long = { it.onSurface.value.toLong() }
    const val disabledContainerOpacity: Float = 0.12f
    const val disabledContentOpacity: Float = 0.38f

    /** onSizeChanged; the block gets the size as an IntSize. */
    @JvmStatic
    fun onSizeChanged(modifier: Modifier, block: (Any?) -> Any?): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).onSizeChanged { block(IntSize(it.width.toLong() shl 32 or (it.height.toLong() and 0xFFFFFFFFL))) })

    /** drawWithCache; the block gets the real CacheDrawScope and gives the DrawResult. */
    @JvmStatic
    fun drawWithCache(modifier: Modifier, block: (Any?) -> Any?): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).drawWithCache { block(this) as DrawResult })

    /** drawWithContent; the block gets the scope as a LayoutNodeDrawScope. */
    @JvmStatic
    fun drawWithContent(modifier: Modifier, block: (Any?) -> Any?): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).drawWithContent { block(LayoutNodeDrawScope(this)) })
}
