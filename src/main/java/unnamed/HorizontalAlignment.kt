package unnamed

import androidx.compose.ui.Alignment

/** A name of Alignment.Horizontal. */
interface HorizontalAlignment : Alignment.Horizontal
