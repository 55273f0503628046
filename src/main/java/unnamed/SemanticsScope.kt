package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** A name of the receiver of a semantics block; SemanticsReceiver is one. */
interface SemanticsScope : SemanticsPropertyReceiver
