package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope

/** AnimatedContent's transition scope under another name of the lowered code (TransitionScope holds it), with its `using`. */
class TransformScope(real: AnimatedContentTransitionScope<*>) : TransitionScope(real) {
    /** transform using sizeTransform. */
    fun using(transform: ContentTransform, sizeTransform: ContentTransformSpec): ContentTransform =
        ContentTransform(with(real) { transform.real using sizeTransform.real })
}
