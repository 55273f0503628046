package unnamed

import androidx.compose.foundation.layout.RowScope

/** A real RowScope under the lowered code's name; its members go to the real one. */
class RowContentScope(@JvmField val real: RowScope) : RowScope by real
