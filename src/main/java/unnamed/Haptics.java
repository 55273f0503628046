package unnamed;

/** A name of androidx.compose.ui.hapticfeedback.HapticFeedback as the lowered code holds it (HapticFeedbackImpl is the one). */
public interface Haptics {
}
