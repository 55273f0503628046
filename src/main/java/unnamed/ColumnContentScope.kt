package unnamed

import androidx.compose.foundation.layout.ColumnScope

/** A real ColumnScope under the lowered code's name; its members go to the real one. */
class ColumnContentScope(@JvmField val real: ColumnScope) : ColumnScope by real
