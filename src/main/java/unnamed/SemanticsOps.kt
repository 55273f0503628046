/*
 * Marks a node as a heading or sets its content description, directly on a plain
 * SemanticsPropertyReceiver.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading

/** Semantics properties as the lowered code sets them. */
object SemanticsOps {
    @JvmStatic
    fun markHeading(receiver: SemanticsPropertyReceiver) {
        receiver.heading()
    }

    /**
     * The description comes first and the receiver second.
     */
    @JvmStatic
    fun setDescription(description: String, receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
    }
}
