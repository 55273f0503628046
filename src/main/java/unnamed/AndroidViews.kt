package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.viewinterop.AndroidView

/** AndroidView(factory, modifier, update) as the lowered code calls it; a null update leaves the view as it is. */
object AndroidViews {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun androidView(factory: kotlin.jvm.functions.Function1<*, *>, modifier: androidx.compose.ui.Modifier, update: kotlin.jvm.functions.Function1<*, *>?, composer: Composer, changed: Int) {
        val make = factory as (Context) -> View
        val change = update as ((View) -> Any?)?
        val block: @androidx.compose.runtime.Composable () -> kotlin.Unit =
            { AndroidView(make, ModifierCompanion.unwrap(modifier), update = { view -> change?.invoke(view) }) }
        (block as (Composer, Int) -> kotlin.Unit)(composer, 0)
    }
}
