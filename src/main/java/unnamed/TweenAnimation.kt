package unnamed

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec

/** tween(durationMillis, delayMillis, easing): a real TweenSpec under the lowered code's name. */
class TweenAnimation(durationMillis: Int, delayMillis: Int, easing: Easing) :
    DurationBasedAnimationSpec<Any?> by TweenSpec(durationMillis, delayMillis, easing)
