package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/** ui's Dialog window as the lowered code calls it. */
object DialogHost {
    @JvmStatic
    @Composable
    fun show(onDismissRequest: () -> kotlin.Unit, properties: DialogSettings, content: @Composable () -> kotlin.Unit) {
        Dialog(onDismissRequest, properties.real, content)
    }
}
