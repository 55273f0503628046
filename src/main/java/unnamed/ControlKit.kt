package unnamed

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Modifier.clip and material3's IconButton as the lowered code calls them. */
object ControlKit {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).clip(RoundedShape.unwrap(shape)))

    /** IconButton(onClick, modifier, enabled, content): colours and interaction source are left at theirs. */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun iconButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any? = null, interactionSource: Any?, content: @Composable () -> kotlin.Unit) {
        IconButton({ onClick() }, ModifierCompanion.unwrap(modifier ?: Modifier), enabled, content = content)
    }
}
