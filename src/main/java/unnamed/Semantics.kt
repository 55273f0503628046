package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.progressBarRangeInfo

/** ui's semantics properties as the lowered code sets them. */
object Semantics {
    @JvmStatic
    fun setProgressRange(receiver: SemanticsReceiver, range: ProgressRange) {
        receiver.progressBarRangeInfo = range.real
    }

    @JvmStatic
    fun setContentDescription(description: String, receiver: SemanticsReceiver) {
        receiver.contentDescription = description
    }

    @JvmStatic
    fun hideFromAccessibility(receiver: SemanticsPropertyReceiver) {
        receiver.hideFromAccessibility()
    }
}
