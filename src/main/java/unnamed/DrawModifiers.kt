package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** ui's draw modifiers as the lowered code calls them. */
object DrawModifiers {
    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float): ModifierCompanion = ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).alpha(alpha))

    /** background(color, shape), the colour as a long. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).background(Color(color.toULong()), RoundedShape.unwrap(shape)))

    /** height(IntrinsicSize.Min). */
    @JvmStatic
    fun intrinsicHeight(modifier: Modifier): ModifierCompanion = ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).height(IntrinsicSize.Min))

    /** clip(shape). */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): ModifierCompanion = ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).clip(RoundedShape.unwrap(shape)))

    /** drawBehind; the block gets the scope as a DrawingScope. */
    @JvmStatic
    fun drawBehind(modifier: Modifier, block: (Any?) -> Any?): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).drawBehind { block(DrawingScope.of(this)) })

    /** drawWithContent; the block gets the scope as a NodeDrawScope. */
    @JvmStatic
    fun drawWithContent(modifier: Modifier, block: (Any?) -> Any?): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).drawWithContent { block(NodeDrawScope(this)) })

    /** Canvas(modifier, onDraw); the block gets the scope as a DrawingScope. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun canvas(block: (Any?) -> Any?, modifier: Modifier, composer: Composer, changed: Int) {
        composer.compose { Canvas(ModifierCompanion.unwrap(modifier)) { block(DrawingScope.of(this)) } }
    }
}
