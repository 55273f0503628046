package unnamed

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith

/** AnimatedContent's ContentTransform (enter togetherWith exit) under the lowered code's name. */
class EnterExitPair(enter: EnterAnimation, exit: ExitAnimation) {
    @JvmField val real: ContentTransform = enter.real togetherWith exit.real
}
