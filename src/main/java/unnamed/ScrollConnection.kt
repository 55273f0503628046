package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/** A name of NestedScrollConnection. */
interface ScrollConnection : NestedScrollConnection
