package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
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

    /** slideInVertically(spec, initialOffsetY) under another name of the lowered code. */
    @JvmStatic
    fun slideInVertical(spec: FiniteAnimationSpec<*>, initialOffsetY: (Any?) -> Any?): EnterMotion =
        EnterMotion(slideInVertically(spec as FiniteAnimationSpec<IntOffset>) { initialOffsetY(it) as Int })

    @JvmStatic
    fun slideOutVertical(spec: FiniteAnimationSpec<*>, targetOffsetY: (Any?) -> Any?): ExitMotion =
        ExitMotion(slideOutVertically(spec as FiniteAnimationSpec<IntOffset>) { targetOffsetY(it) as Int })

    /** fadeIn(spec); the one caller leaves the initial alpha at its default (mask 2). */
    @JvmStatic
    fun fadeInMotion(spec: FiniteAnimationSpec<*>, defaults: Int): EnterMotion = EnterMotion(fadeIn(spec as FiniteAnimationSpec<Float>))

    @JvmStatic
    fun fadeOutMotion(spec: FiniteAnimationSpec<*>, defaults: Int): ExitMotion = ExitMotion(fadeOut(spec as FiniteAnimationSpec<Float>))

    /** expandIn(spec); the one caller leaves its direction, clip and initial size at their defaults (mask 14). */
    @JvmStatic
    fun expandInMotion(spec: FiniteAnimationSpec<*>, defaults: Int): EnterMotion = EnterMotion(expandIn(spec as FiniteAnimationSpec<IntSize>))

    @JvmStatic
    fun shrinkOutMotion(spec: FiniteAnimationSpec<*>, defaults: Int): ExitMotion = ExitMotion(shrinkOut(spec as FiniteAnimationSpec<IntSize>))

    @JvmStatic
    fun slideOutVertically(spec: TweenAnimation, targetOffsetY: (Any?) -> Any?): ExitAnimation =
        ExitAnimation(slideOutVertically(spec as FiniteAnimationSpec<IntOffset>) { targetOffsetY(it) as Int })
}
