package unnamed

import androidx.compose.ui.text.style.TextAlign

/** androidx.compose.ui.text.style.TextAlign as the int it holds (Left 1, Right 2, Center 3, Justify 4, Start 5, End 6). */
open class TextAlignment(@JvmField val value: Int) {
    fun real(): TextAlign = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }

    override fun equals(other: Any?): Boolean = other is TextAlignment && other.value == value

    override fun hashCode(): Int = value
}
