package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.IconButtonColors as RealIconButtonColors

/** A real material3 IconButtonColors, made and copied by the lowered code with colours as longs. */
class IconButtonColors(@JvmField val real: RealIconButtonColors) {
    constructor(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long) :
        this(RealIconButtonColors(Color(containerColor.toULong()), Color(contentColor.toULong()), Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong())))

    /** IconButtonColors.copy: Color.Unspecified keeps a colour. */
    fun copy(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): IconButtonColors =
        IconButtonColors(real.copy(Color(containerColor.toULong()), Color(contentColor.toULong()), Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong())))
}
