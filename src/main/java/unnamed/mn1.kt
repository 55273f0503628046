package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * animation's EnterExitTransitionKt under the second obfuscated build's name. Its callers give the
 * animation spec and leave the rest at their defaults ([defaults] marks them).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object mn1 {
    /** expandVertically(animationSpec). */
    @JvmStatic
    fun d(spec: FiniteAnimationSpec<*>, defaults: Int): rn1 = rn1(expandVertically(spec as FiniteAnimationSpec<IntSize>))

    /** fadeIn(animationSpec). */
    @JvmStatic
    fun e(spec: FiniteAnimationSpec<*>, defaults: Int): rn1 = rn1(fadeIn(spec as FiniteAnimationSpec<Float>))

    /** fadeOut(animationSpec). */
    @JvmStatic
    fun f(spec: FiniteAnimationSpec<*>, defaults: Int): iq1 = iq1(fadeOut(spec as FiniteAnimationSpec<Float>))

    /** shrinkVertically(animationSpec). */
    @JvmStatic
    fun k(spec: FiniteAnimationSpec<*>, defaults: Int): iq1 = iq1(shrinkVertically(spec as FiniteAnimationSpec<IntSize>))

    /** slideInVertically(animationSpec, initialOffsetY). */
    @JvmStatic
    fun l(spec: FiniteAnimationSpec<*>, initialOffsetY: kotlin.jvm.functions.Function1<Int, Int>): rn1 =
        rn1(slideInVertically(spec as FiniteAnimationSpec<IntOffset>) { initialOffsetY.invoke(it) })

    /** slideOutVertically(animationSpec, targetOffsetY). */
    @JvmStatic
    fun m(spec: FiniteAnimationSpec<*>, targetOffsetY: kotlin.jvm.functions.Function1<Int, Int>): iq1 =
        iq1(slideOutVertically(spec as FiniteAnimationSpec<IntOffset>) { targetOffsetY.invoke(it) })
}
