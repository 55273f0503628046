package unnamed

import androidx.compose.ui.unit.Constraints

/** Compose's Constraints functions (a long in the lowered code). */
object bq0 {
    /** constraints.copy(...) with the defaults mask: a set bit keeps that bound (0 minWidth, 1 maxWidth, 2 minHeight, 3 maxHeight). */
    @JvmStatic
    @JvmName("a")
    fun a(constraints: Constraints, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Constraints =
        constraints.copy(
            if (mask and 1 != 0) constraints.minWidth else minWidth,
            if (mask and 2 != 0) constraints.maxWidth else maxWidth,
            if (mask and 4 != 0) constraints.minHeight else minHeight,
            if (mask and 8 != 0) constraints.maxHeight else maxHeight,
        )

    /** constraints.maxWidth. */
    @JvmStatic
    @JvmName("h")
    fun h(constraints: Constraints): Int = constraints.maxWidth

    /** constraints.minHeight. */
    @JvmStatic
    @JvmName("i")
    fun i(constraints: Constraints): Int = constraints.minHeight
}
