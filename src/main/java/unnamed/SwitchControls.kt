package unnamed

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/** material3's Switch(checked, onCheckedChange, enabled) as the lowered code calls it; colours stay at theirs. */
object SwitchControls {
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun toggleSwitch(checked: Boolean, onCheckedChange: ((Boolean) -> Any?)?, enabled: Boolean, colors: Any? = null) {
        Switch(checked, onCheckedChange?.let { change -> { value: Boolean -> change(value); kotlin.Unit } }, enabled = enabled)
    }
}
