package unnamed

import androidx.compose.animation.AnimatedContentScope

/** AnimatedContent's content scope (a sealed interface, held) under the lowered code's name. */
class AnimatedScope(@JvmField val real: AnimatedContentScope)
