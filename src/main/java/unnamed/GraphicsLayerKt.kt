/*
 * Bridges a wrapped Modifier to the real graphicsLayer. Each time the layer block runs, the
 * current compositing strategy is copied into a ReusableGraphicsLayerScope as an int. The caller's
 * block then runs on that scope, and the int it leaves is turned back into a strategy.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer

/** ui's graphicsLayer(block) as the lowered code calls it; the block gets a ReusableGraphicsLayerScope. */
object GraphicsLayerKt {
    @JvmStatic
    fun graphicsLayer(modifier: Modifier, block: (Any?) -> Any?): ModifierCompanion =
        ModifierCompanion.wrap(
            ModifierCompanion.unwrap(modifier).graphicsLayer {
                // Offscreen becomes 1 and ModulateAlpha becomes 2. Auto, or any other strategy,
                // becomes 0.
                val scope = ReusableGraphicsLayerScope(
                    when (compositingStrategy) {
                        CompositingStrategy.Offscreen -> 1
                        CompositingStrategy.ModulateAlpha -> 2
                        else -> 0
                    },
                )
                block(scope)
                // Only the compositing strategy is carried back. Any int other than 1 or 2 the
                // block leaves gives Auto.
                compositingStrategy = when (scope.compositingStrategy) {
                    1 -> CompositingStrategy.Offscreen
                    2 -> CompositingStrategy.ModulateAlpha
                    else -> CompositingStrategy.Auto
                }
            },
        )
}
