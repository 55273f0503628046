/*
 * Sets accessibility semantics on a receiver. semantics adds a semantics block to a modifier, and
 * the setters write a progress range, a content description or the hidden flag.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.progressBarRangeInfo

/** ui's semantics properties as the lowered code sets them. */
object Semantics {
    /** Modifier.semantics(mergeDescendants, block) (SemanticsModifiers holds it). */
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, block: (Any?) -> Any?): ModifierCompanion =
        SemanticsModifiers.semantics(modifier, mergeDescendants, block)

    @JvmStatic
    fun setProgressRange(receiver: SemanticsReceiver, range: ProgressRange) {
        // The receiver stores the wrapped value taken from ProgressRange, not the wrapper.
        receiver.progressBarRangeInfo = range.real
    }

    /**
     * The description comes first and the receiver second, the reverse of the property's extension
     * form.
     */
    @JvmStatic
    fun setContentDescription(description: String, receiver: SemanticsReceiver) {
        receiver.contentDescription = description
    }

    /**
     * Unlike the setters above, this takes a plain receiver, not a SemanticsReceiver.
     */
    @JvmStatic
    fun hideFromAccessibility(receiver: SemanticsPropertyReceiver) {
        receiver.hideFromAccessibility()
    }
}
