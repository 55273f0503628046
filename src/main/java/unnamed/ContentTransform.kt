package unnamed

import androidx.compose.animation.togetherWith

/** AnimatedContent's ContentTransform under another name of the lowered code (EnterExitPair holds it). */
class ContentTransform(real: androidx.compose.animation.ContentTransform) : EnterExitPair(real) {
    constructor(enter: SlideIn, exit: SlideOut) : this(enter.real togetherWith exit.real)
}
