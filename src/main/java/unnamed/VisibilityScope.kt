package unnamed

import androidx.compose.animation.AnimatedVisibilityScope

/** The content scope of AnimatedVisibility under the lowered code's name; its members go to the real one. */
class VisibilityScope(@JvmField val real: AnimatedVisibilityScope) : AnimatedVisibilityScope by real
