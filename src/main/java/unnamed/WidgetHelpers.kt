package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** foundation's clickable and BoxWithConstraints as the lowered code calls them. */
object WidgetHelpers {
    /** modifier.clickable(enabled, onClickLabel, role, onClick). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: ClickRole?, onClick: () -> kotlin.Unit, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).clickable(enabled, onClickLabel, role?.real(), onClick = onClick))

    /**
     * BoxWithConstraints(modifier, contentAlignment); [content] is the lowered lambda, which gets the
     * constraints as a ConstrainedScope.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun constrainedBox(modifier: Modifier, contentAlignment: Alignment? = null, content: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>) {
        BoxWithConstraints(ModifierCompanion.unwrap(modifier), contentAlignment ?: Alignment.TopStart) {
            content.invoke(ConstrainedScope(this), currentComposer, 0)
        }
    }
}
