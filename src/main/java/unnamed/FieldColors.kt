package unnamed

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.graphics.Color

/** A real TextFieldColors (a final class) under the lowered code's name. */
class FieldColors(@JvmField val real: TextFieldColors) {
    /**
     * TextFieldColors.copy with its 43 parameters in order: colours as longs (Unspecified keeps this
     * one's), the eleventh the selection colours (null keeps this one's).
     */
    fun copy(vararg values: Any?): FieldColors {
        val c = values.map { (it as? Long)?.let { v -> Color(v.toULong()) } ?: Color.Unspecified }
        return FieldColors(
            real.copy(
                c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], values[10] as TextSelectionColors?,
                c[11], c[12], c[13], c[14], c[15], c[16], c[17], c[18], c[19], c[20], c[21], c[22], c[23], c[24], c[25], c[26],
                c[27], c[28], c[29], c[30], c[31], c[32], c[33], c[34], c[35], c[36], c[37], c[38], c[39], c[40], c[41], c[42],
            ),
        )
    }

    override fun equals(other: Any?): Boolean = other is FieldColors && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
