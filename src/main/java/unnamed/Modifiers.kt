package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Modifier.clip under another name of the lowered code. */
object Modifiers {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): ModifierCompanion = SizeModifiers.clip(modifier, RoundedShape.unwrap(shape))

    /** Modifier.fillMaxSize(), under LongTextViewKt's name. */
    @JvmField
    val fillMaxSize: FillModifier = Sizes.FILL_MAX_SIZE

    /** Modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): ModifierCompanion = SizeModifiers.fillMaxWidth(modifier, fraction)
}
