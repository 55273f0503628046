package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** The composition's real HapticFeedback (PlatformLocals.HAPTIC_FEEDBACK), performing a feedback type given as its int. */
class HapticFeedbackImpl(@JvmField val real: HapticFeedback) : HapticFeedbackHandle, PlatformHaptics {
    override fun perform(type: Int) {
        real.performHapticFeedback(HapticFeedbackType(type))
    }

    override fun equals(other: Any?): Boolean = other is HapticFeedbackImpl && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
