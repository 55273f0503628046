package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ButtonColors as RealButtonColors

/** A real material3 ButtonColors with its copy for the lowered code (colours as longs). */
class ButtonColors(@JvmField val real: RealButtonColors) {
    /** ButtonColors.copy: Color.Unspecified keeps a colour. */
    fun copy(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors =
        ButtonColors(real.copy(Color(containerColor.toULong()), Color(contentColor.toULong()), Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong())))
}
