package unnamed

import androidx.compose.foundation.text.KeyboardActions

/** A real KeyboardActions under the lowered code's name. */
class KeyboardActionSet(@JvmField val real: KeyboardActions) {
    /** KeyboardActions(onDone): the one form the lowered code makes (mask 62 leaves the other actions unset). */
    @Suppress("UNUSED_PARAMETER")
    constructor(onDone: kotlin.jvm.functions.Function1<Any?, Any?>?, marker: Any?, defaults: Int) :
        this(KeyboardActions(onDone = onDone?.let { action -> { action(KeyboardActionContext(this)) } }))

    override fun equals(other: Any?): Boolean = other is KeyboardActionSet && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
