package unnamed

import androidx.compose.foundation.layout.PaddingValues

/** The content padding that LongTextView gives its list and its scrollbar, under the lowered code's name. */
class ScrollbarStyle(@JvmField val real: PaddingValues) : PaddingValues by real
