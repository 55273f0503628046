/*
 * Writes heading, progress range, content description and state description onto the real receiver
 * held inside a SemanticsReceiver.
 */
package unnamed

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.stateDescription

/** Semantics properties set as the lowered code sets them. */
object SemanticsHelpers {
    @JvmStatic
    fun markHeading(receiver: SemanticsReceiver) {
        receiver.real.heading()
    }

    @JvmStatic
    fun setProgressRange(receiver: SemanticsReceiver, range: ProgressRange) {
        // Stores the value wrapped in ProgressRange, not the wrapper.
        receiver.real.progressBarRangeInfo = range.real
    }

    /**
     * The description comes first, the same order as in Semantics and SemanticsOps.
     */
    @JvmStatic
    fun setContentDescription(description: String, receiver: SemanticsReceiver) {
        receiver.real.contentDescription = description
    }

    @JvmStatic
    fun setStateDescription(description: String, receiver: SemanticsReceiver) {
        receiver.real.stateDescription = description
    }
}
