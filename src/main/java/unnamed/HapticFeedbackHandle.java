package unnamed;

/** A name of androidx.compose.ui.hapticfeedback.HapticFeedback; HapticFeedbackImpl is the one. */
public interface HapticFeedbackHandle {
}
