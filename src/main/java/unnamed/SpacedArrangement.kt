package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Arrangement.spacedBy(space) under the lowered code's name (Arrangement.SpacedAligned): [space] in dp;
 * the items pack at the start, which is what the lowered code's alignment lambda (ArrangementLambda) gives.
 */
class SpacedArrangement(space: Float, @Suppress("UNUSED_PARAMETER") rtlMirror: Boolean, @JvmField val alignment: Any?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
