package unnamed

import androidx.compose.material3.SwitchColors

/** A real material3 SwitchColors under the lowered code's name. */
open class SwitchColorSet(@JvmField val real: SwitchColors)
