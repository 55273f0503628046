package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Modifier.clip under another name of the lowered code. */
object Modifiers {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): ModifierCompanion = SizeModifiers.clip(modifier, RoundedShape.unwrap(shape))
}
