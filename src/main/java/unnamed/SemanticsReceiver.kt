package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** The receiver of a semantics block under the lowered code's name; its properties go to the real one. */
class SemanticsReceiver(@JvmField val real: SemanticsPropertyReceiver) : SemanticsScope, SemanticsPropertyReceiver by real
