package unnamed

/** An androidx Alignment under the lowered code's name; it hands every call on to [real]. */
class Alignment(@JvmField val real: androidx.compose.ui.Alignment) : androidx.compose.ui.Alignment by real
