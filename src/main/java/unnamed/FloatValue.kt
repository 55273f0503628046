package unnamed

/** A name of androidx.compose.runtime.MutableFloatState. */
interface FloatValue : androidx.compose.runtime.MutableFloatState
