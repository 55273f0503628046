package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Arrangement.SpacedAligned under the second obfuscated build's name: [space] dp between items,
 * and the run placed by [alignment] (the free space and the layout direction give the offset), as
 * Arrangement.spacedBy(space, alignment) makes it.
 */
@Suppress("UNUSED_PARAMETER")
class ir(space: Float, rtlMirror: Boolean, alignment: kotlin.jvm.functions.Function2<Int, LayoutDirection, Int>) :
    Arrangement.Horizontal by Arrangement.spacedBy(space.dp, Alignment.Horizontal { size, free, direction -> alignment.invoke(free - size, direction) })
