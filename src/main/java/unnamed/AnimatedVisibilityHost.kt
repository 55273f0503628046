/*
 * Exposes Compose's AnimatedVisibility as plain calls that take a composer. Each method runs
 * AnimatedVisibility inside composer.compose and gives the content a VisibilityScope that wraps
 * the animation scope. show is driven by a boolean and showState by a visibility state object.
 * Both unwrap the enter and exit transitions.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** animation's AnimatedVisibility as the lowered code calls it; the content gets its scope as a VisibilityScope. */
object AnimatedVisibilityHost {
    /** AnimatedVisibility(visible, modifier, enter, exit, label) { content }. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(
        visible: Boolean, modifier: Modifier?, enter: EnterAnimation, exit: ExitAnimation, label: String?,
        content: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int,
    ) {
        composer.compose {
            // A null modifier becomes the empty Modifier and a null label becomes
            // "AnimatedVisibility". The changed argument is ignored.
            AnimatedVisibility(visible, ModifierCompanion.unwrap(modifier ?: Modifier), enter.real, exit.real, label ?: "AnimatedVisibility") {
                // The content receives the current composer and 0 as its change flags.
                content.invoke(VisibilityScope(this), currentComposer, 0)
            }
        }
    }

    /** AnimatedVisibility(visibleState, modifier, enter, exit, label) { content }. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showState(
        visibleState: VisibleState, modifier: Modifier?, enter: EnterAnimation, exit: ExitAnimation, label: String?,
        content: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int,
    ) {
        composer.compose {
            // Works the same way as show, except that visibility comes from the wrapped state's
            // real object.
            AnimatedVisibility(visibleState.real, ModifierCompanion.unwrap(modifier ?: Modifier), enter.real, exit.real, label ?: "AnimatedVisibility") {
                content.invoke(VisibilityScope(this), currentComposer, 0)
            }
        }
    }
}
