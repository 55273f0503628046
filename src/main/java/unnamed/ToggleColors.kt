package unnamed

import androidx.compose.material3.SwitchColors

/** A real material3 SwitchColors under another name of the lowered code (SwitchColorSet holds it). */
class ToggleColors(real: SwitchColors) : SwitchColorSet(real)
