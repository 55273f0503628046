package unnamed

import androidx.compose.animation.ExitTransition

/** A real ExitTransition (a slide out) under another name of the lowered code (ExitAnimation holds it). */
class SlideOut(real: ExitTransition) : ExitAnimation(real)
