package unnamed

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** WindowInsetsHolder.current() as the lowered code reads it: whether the soft keyboard is shown. */
class InsetsState private constructor(@JvmField val imeInsets: Ime) {
    /** The ime insets: [visibleState] holds whether they are shown. */
    class Ime(@JvmField val visibleState: State<Boolean>)

    companion object {
        /** The insets of the composition (read in the caller's scope, so a change recomposes it). */
        @JvmStatic
        @OptIn(ExperimentalLayoutApi::class)
        fun current(composer: Composer): InsetsState {
            var visible = false
            composer.compose { visible = WindowInsets.isImeVisible }
            return InsetsState(Ime(mutableStateOf(visible)))
        }
    }
}
