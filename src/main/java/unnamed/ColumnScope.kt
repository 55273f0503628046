package unnamed

/** A real ColumnScope under the lowered code's name; its members go to the real one. */
open class ColumnScope(@JvmField val real: androidx.compose.foundation.layout.ColumnScope) : androidx.compose.foundation.layout.ColumnScope by real
