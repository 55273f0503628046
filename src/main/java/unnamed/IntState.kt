package unnamed

/** runtime's IntState under the lowered code's name (MutableIntState is the one made). */
interface IntState : androidx.compose.runtime.IntState
