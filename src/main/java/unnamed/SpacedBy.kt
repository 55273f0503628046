package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Arrangement.spacedBy(space) under the lowered code's name (its SpacedAligned form: space in dp,
 * rtl mirroring, and an alignment function that puts the group at the start, as spacedBy's own does).
 */
@Suppress("UNUSED_PARAMETER")
open class SpacedBy(space: Float, rtlMirror: Boolean, alignment: Any?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
