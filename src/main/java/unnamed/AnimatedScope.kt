package unnamed

import androidx.compose.animation.AnimatedContentScope

/** AnimatedContent's content scope (a sealed interface, held) under the lowered code's names (ChipRowScope too). */
class AnimatedScope(@JvmField val real: AnimatedContentScope) : ChipRowScope
