package unnamed

import androidx.compose.foundation.layout.BoxScope

/** A name of androidx.compose.foundation.layout.BoxScope; BoxContentScopeInstance is one. */
interface BoxContentScope : BoxScope
