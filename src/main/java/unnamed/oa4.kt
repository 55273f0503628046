package unnamed

import androidx.compose.ui.layout.Placeable

/** Compose's Placeable.PlacementScope; [j] places a placeable at x, y. */
class oa4(@JvmField val real: Placeable.PlacementScope) {
    companion object {
        @JvmStatic
        fun j(scope: oa4, placeable: pa4, x: Int, y: Int) {
            with(scope.real) { placeable.real.place(x, y) }
        }
    }
}
