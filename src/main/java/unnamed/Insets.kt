package unnamed

import androidx.compose.foundation.layout.PaddingValues

/** PaddingValues made by the lowered code (PaddingModifiers.paddingValuesDefault). */
class Insets(real: PaddingValues) : PaddingValues by real
