package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** foundation's Box as the lowered code calls it. */
object BoxComposable {
    /** Box(modifier), with no content. */
    @JvmStatic
    @Composable
    fun box(modifier: Modifier) {
        Box(ModifierCompanion.unwrap(modifier))
    }
}
