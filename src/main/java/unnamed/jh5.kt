package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role

/** Stands for androidx.compose.ui.semantics.SemanticsPropertiesKt (R8 names): b marks a heading, f describes, j gives a role. */
object jh5 {
    @JvmStatic
    fun b(receiver: SemanticsPropertyReceiver) = receiver.heading()

    /** contentDescription = [description]. */
    @JvmStatic
    fun f(description: String, receiver: lh5) {
        receiver.real.contentDescription = description
    }

    /** role = Role.Button (0, the one role its callers give). */
    @JvmStatic
    fun j(receiver: lh5, role: Int) {
        if (role == 0) receiver.real.role = Role.Button
    }
}
