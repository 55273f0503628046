package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading

/** Semantics properties under another name of the lowered code. */
object SemanticsSetters {
    @JvmStatic
    fun heading(receiver: SemanticsPropertyReceiver) {
        receiver.heading()
    }

    /** contentDescription = description. */
    @JvmStatic
    fun setContentDescription(description: String, receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
    }
}
