package unnamed

import androidx.compose.foundation.text.KeyboardActionScope

/** The receiver of a keyboard action under the lowered code's name; its default action goes to the real one. */
class KeyboardActionContext(@JvmField val real: KeyboardActionScope) : KeyboardScope, KeyboardActionScope by real
