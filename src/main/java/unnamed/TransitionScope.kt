package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope

/** AnimatedContent's transition scope under the lowered code's name. */
open class TransitionScope(@JvmField val real: AnimatedContentTransitionScope<*>)
