package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** The composition's HapticFeedback under the second obfuscated build's name. */
class cb4(@JvmField val real: HapticFeedback) : bf2 {
    /** performHapticFeedback(type); the lowered code passes 0, the long press. */
    fun a(type: Int) {
        real.performHapticFeedback(if (type == 0) HapticFeedbackType.LongPress else HapticFeedbackType(type))
    }

    override fun equals(other: Any?): Boolean = other is cb4 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
