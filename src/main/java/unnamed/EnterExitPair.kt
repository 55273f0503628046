package unnamed

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith

/** AnimatedContent's ContentTransform (enter togetherWith exit) under the lowered code's name. */
open class EnterExitPair(@JvmField val real: ContentTransform) {
    constructor(enter: EnterAnimation, exit: ExitAnimation) : this(enter.real togetherWith exit.real)
}
