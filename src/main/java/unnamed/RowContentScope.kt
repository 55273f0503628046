package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** A real RowScope under the lowered code's name; its members go to the real one. */
open class RowContentScope(@JvmField val real: RowScope) : RowScope by real {
    /** Modifier.weight(1f, fill): an equal share of the row. */
    fun weight(modifier: Modifier, fill: Boolean): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).weight(1f, fill))
}
