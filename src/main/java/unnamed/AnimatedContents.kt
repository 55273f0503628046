package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** animation's AnimatedContent and ui-graphics' Color(argb) as the lowered code calls them. */
object AnimatedContents {
    /** Color(argb) as its long. */
    @JvmStatic
    fun colorOf(argb: Long): Long = Color(argb).value.toLong()

    /**
     * AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey,
     * content): the spec block takes a TransitionScope and gives an EnterExitPair; the lowered content
     * (scope, state, composer, changed) gets an AnimatedScope.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun animatedContent(
        targetState: Any?, modifier: Modifier?, transitionSpec: (Any?) -> Any?, contentAlignment: Alignment?, label: String,
        contentKey: (Any?) -> Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.compose {
            AnimatedContent(
                targetState, ModifierCompanion.unwrap(modifier ?: Modifier),
                transitionSpec = { (transitionSpec(TransitionScope(this)) as EnterExitPair).real },
                contentAlignment = contentAlignment ?: Alignment.TopStart, label = label, contentKey = contentKey,
            ) { state ->
                (content as kotlin.jvm.functions.Function4<Any?, Any?, Composer, Int, Any?>).invoke(AnimatedScope(this), state, currentComposer, 0)
            }
        }
    }
}
