package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset

/** animation's slideInVertically and slideOutVertically under the lowered code's names; the callers leave the offset at its default (mask 2). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object TransitionFns {
    @JvmStatic
    fun enterTransition(spec: FiniteAnimationSpec<*>, defaults: Int): SlideIn = SlideIn(slideInVertically(spec as FiniteAnimationSpec<IntOffset>))

    @JvmStatic
    fun exitTransition(spec: FiniteAnimationSpec<*>, defaults: Int): SlideOut = SlideOut(slideOutVertically(spec as FiniteAnimationSpec<IntOffset>))
}
