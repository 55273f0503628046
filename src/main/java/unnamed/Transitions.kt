package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/** animation's enter and exit transitions as the lowered code calls them (the initial alpha left at its default). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object Transitions {
    @JvmStatic
    fun fadeIn(spec: TweenAnimation, defaults: Int): EnterAnimation = EnterAnimation(fadeIn(spec as FiniteAnimationSpec<Float>))

    @JvmStatic
    fun fadeOut(spec: TweenAnimation, defaults: Int): ExitAnimation = ExitAnimation(fadeOut(spec as FiniteAnimationSpec<Float>))

    /** slideInVertically(spec, initialOffsetY): the offset block takes and gives the height as an Integer. */
    @JvmStatic
    fun slideInVertically(spec: TweenAnimation, initialOffsetY: (Any?) -> Any?): EnterAnimation =
        EnterAnimation(slideInVertically(spec as FiniteAnimationSpec<IntOffset>) { initialOffsetY(it) as Int })

    @JvmStatic
    fun slideOutVertically(spec: TweenAnimation, targetOffsetY: (Any?) -> Any?): ExitAnimation =
        ExitAnimation(slideOutVertically(spec as FiniteAnimationSpec<IntOffset>) { targetOffsetY(it) as Int })
}
