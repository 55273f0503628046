package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** material3's Surface as the lowered code calls it (colours as longs, elevations in dp). */
object SurfaceComposable {
    @JvmStatic
    @Composable
    fun surface(
        modifier: Modifier,
        shape: Shape,
        color: Long,
        contentColor: Long,
        tonalElevation: Float = 0f,
        shadowElevation: Float,
        border: BorderStroke? = null,
        content: @Composable () -> kotlin.Unit,
    ) {
        Surface(
            ModifierCompanion.unwrap(modifier), RoundedShape.unwrap(shape), Color(color.toULong()),
            Color(contentColor.toULong()), tonalElevation.dp, shadowElevation.dp, border, content,
        )
    }

    /**
     * The clickable Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, border,
     * interactionSource, content) as another lowered caller calls it, the composer and flags after;
     * bits 6, 7 and 8 of [defaults] leave elevation, border and interaction source at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun surface(
        onClick: () -> Any?, modifier: Modifier, enabled: Boolean, shape: Shape, color: Long, contentColor: Long,
        tonalElevation: Float, border: BorderStroke?, interactionSource: MutableInteractionSource?,
        content: (androidx.compose.runtime.Composer, Int) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) {
        val block: @Composable () -> kotlin.Unit = {
            Surface(
                onClick = { onClick() }, modifier = ModifierCompanion.unwrap(modifier), enabled = enabled,
                shape = RoundedShape.unwrap(shape), color = Color(color.toULong()), contentColor = Color(contentColor.toULong()),
                tonalElevation = if (defaults and 64 != 0) 0.dp else tonalElevation.dp,
                border = if (defaults and 128 != 0) null else border,
                interactionSource = if (defaults and 256 != 0) null else interactionSource,
            ) { content(currentComposer, 0) }
        }
        (block as (androidx.compose.runtime.Composer, Int) -> kotlin.Unit)(composer, 0)
    }
}
