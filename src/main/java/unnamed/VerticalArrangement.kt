package unnamed

import androidx.compose.foundation.layout.Arrangement

/** A name of Arrangement.Vertical. */
interface VerticalArrangement : Arrangement.Vertical
