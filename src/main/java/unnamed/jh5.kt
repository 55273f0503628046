package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

/** Stands for androidx.compose.ui.semantics.SemanticsPropertiesKt (R8 names): b marks a heading. */
object jh5 {
    @JvmStatic
    fun b(receiver: SemanticsPropertyReceiver) = receiver.heading()
}
