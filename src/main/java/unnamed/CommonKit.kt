/*
 * Adds a click handler to a Modifier through foundation's clickable and compares nullable values
 * through Kotlin's compareValues; clickable drops onClick's return value and ignores defaults.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Helpers of the lowered code: Modifier.clickable and kotlin's compareValues. */
object CommonKit {
    /** Modifier.clickable(enabled, onClickLabel, role, onClick). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: ClickRole?, onClick: () -> Any?, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(
            ModifierCompanion.unwrap(modifier).clickable(enabled, onClickLabel, role?.real()) { onClick() },
        )

    /**
     * Nulls sort first: compareValues(null, 1) is negative and two nulls compare as 0.
     */
    @JvmStatic
    fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int = kotlin.comparisons.compareValues(a, b)
}
