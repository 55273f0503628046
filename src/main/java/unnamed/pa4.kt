package unnamed

import androidx.compose.ui.layout.Placeable

/** Compose's Placeable as the lowered code reads it: [c] is its width, [d] its height. */
class pa4(@JvmField val real: Placeable) {
    @JvmField val c: Int = real.width
    @JvmField val d: Int = real.height
}
