package unnamed

import androidx.compose.foundation.layout.PaddingValues

/** A name of PaddingValues (a button's content padding). */
interface ContentPadding : PaddingValues
