package unnamed

import androidx.compose.runtime.saveable.Saver

/** A name of androidx.compose.runtime.saveable.Saver (build B); [of] gives a real saver this name. */
interface y65<Original, Saveable : Any> : Saver<Original, Saveable> {
    companion object {
        @JvmStatic
        fun <Original, Saveable : Any> of(saver: Saver<Original, Saveable>): y65<Original, Saveable> =
            object : y65<Original, Saveable>, Saver<Original, Saveable> by saver {}
    }
}
