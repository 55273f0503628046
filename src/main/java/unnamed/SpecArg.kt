package unnamed

import androidx.compose.ui.unit.IntSize

/** An IntSize (a value class, held) as the lowered size-spec lambda takes it. */
class SpecArg(val size: IntSize)
