package unnamed

import androidx.compose.ui.semantics.Role

/** androidx.compose.ui.semantics.Role under the lowered code's name, as the Int it holds. */
open class ClickRole(@JvmField val value: Int) {
    /** The real role: Button 0, Checkbox 1, Switch 2, RadioButton 3, Tab 4, Image 5, DropdownList 6. */
    fun real(): Role = when (value) {
        1 -> Role.Checkbox
        2 -> Role.Switch
        3 -> Role.RadioButton
        4 -> Role.Tab
        5 -> Role.Image
        6 -> Role.DropdownList
        else -> Role.Button
    }

    override fun equals(other: Any?): Boolean = other is ClickRole && other.value == value

    override fun hashCode(): Int = value
}
