package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected

/** Semantics properties under another R8-merged name of the lowered code. */
object SemanticsHelper {
    /** The one property a group title sets: heading() (SemanticsOps holds it). */
    @JvmStatic
    fun clearAndSetSemantics(receiver: SemanticsPropertyReceiver) = SemanticsOps.markHeading(receiver)

    @JvmStatic
    fun setSelected(receiver: SemanticsPropertyReceiver, selected: Boolean) {
        receiver.selected = selected
    }
}
