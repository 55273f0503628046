package unnamed;

/** A name of androidx.compose.ui.semantics.SemanticsPropertyReceiver. */
public interface PropertyReceiver extends androidx.compose.ui.semantics.SemanticsPropertyReceiver {
}
