package unnamed

import androidx.compose.foundation.layout.PaddingValues

/** androidx.compose.foundation.layout.PaddingValues under the lowered code's name. */
interface ButtonPadding : PaddingValues
