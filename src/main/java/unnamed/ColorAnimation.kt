package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** animateColorAsState as the lowered code calls it: the target as a long, the state's value as a boxed ColorValue. */
object ColorAnimation {
    @JvmStatic
    @Composable
    fun animateColor(target: Long, spec: AnimationSpec<Color>, label: String = "ColorAnimation"): StateValue<ColorValue> {
        val real: State<Color> = animateColorAsState(Color(target.toULong()), spec, label)
        return object : StateValue<ColorValue> {
            override val value: ColorValue get() = ColorValue(real.value.value.toLong())
        }
    }
}
