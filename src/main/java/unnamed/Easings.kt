package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing

/** animation-core's easings under the lowered code's names. */
object Easings {
    /** FastOutSlowInEasing, the default of tween. */
    @JvmField val defaultEasing: EasingCurve = EasingCurve { FastOutSlowInEasing.transform(it) }

    /** LinearEasing. */
    @JvmField val standard: EasingCurve = EasingCurve { LinearEasing.transform(it) }
    @JvmField val LINEAR: EasingCurve = standard
}
