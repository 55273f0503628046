package unnamed

import androidx.compose.foundation.layout.fillMaxSize

/** Fill modifiers under the lowered code's names. */
object FillModifiers {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val fillMaxSize: FillModifier = ModifierCompanion.wrap(androidx.compose.ui.Modifier.fillMaxSize())
}
