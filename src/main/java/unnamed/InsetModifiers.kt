package unnamed

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/**
 * Window inset padding as the lowered code calls it. The code reads WindowInsets.navigationBars
 * (a composable getter) as a plain value; padding by that value is navigationBarsPadding().
 */
object InsetModifiers {
    @JvmField
    val navigationBars: Any = Any()

    /** modifier.windowInsetsPadding(WindowInsets.navigationBars). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun windowInsetsPadding(modifier: Modifier, insets: Any): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).navigationBarsPadding())
}
