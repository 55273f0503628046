package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FilledTonalButton
import androidx.compose.runtime.Composable

/** An R8-merged holder of material3 buttons (build A names); e is FilledTonalButton(onClick) { content }. */
object jy4 {
    @Composable
    fun e(onClick: () -> kotlin.Unit, content: @Composable RowScope.() -> kotlin.Unit) {
        FilledTonalButton(onClick = onClick, content = content)
    }
}
