package unnamed

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected

/** ui's SemanticsPropertiesKt under the second obfuscated build's name. */
object af5 {
    /** contentDescription = [description]. */
    @JvmStatic
    fun f(description: String, receiver: cf5) {
        receiver.real.contentDescription = description
    }

    /** selected = [selected]. */
    @JvmStatic
    fun k(receiver: cf5, selected: Boolean) {
        receiver.real.selected = selected
    }
}
