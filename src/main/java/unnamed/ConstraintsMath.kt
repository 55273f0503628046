package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints

/** Constraints (a long in the lowered code) read as its parts. */
object ConstraintsMath {
    @JvmStatic
    @JvmName("maxWidth")
    fun maxWidth(constraints: Constraints): Int = constraints.maxWidth

    /** A scope's constraints (a long to Java). */
    @JvmStatic
    @JvmName("packed")
    fun packed(scope: BoxWithConstraintsScope): Constraints = scope.constraints
}
