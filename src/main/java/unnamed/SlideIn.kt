package unnamed

import androidx.compose.animation.EnterTransition

/** A real EnterTransition (a slide in) under another name of the lowered code (EnterAnimation holds it). */
class SlideIn(real: EnterTransition) : EnterAnimation(real)
