package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/**
 * The text editor's colours as its read-only line view reads them (longs): the text, the hint, and a
 * match's and the current match's background, the same scheme colours the editable field uses.
 */
class EditorColors(
    @JvmField val textColor: Long,
    @JvmField val hintColor: Long,
    @JvmField val matchColor: Long,
    @JvmField val currentMatchColor: Long,
)

/** The local that gives [EditorColors], computed from the current colour scheme. */
object ColorsLocal {
    @JvmField
    val local = compositionLocalWithComputedDefaultOf {
        @Suppress("UNCHECKED_CAST")
        val colors = (LocalColorScheme.local.real as CompositionLocal<ColorScheme>).currentValue
        EditorColors(colors.onBackground, colors.onSurfaceVariant, colors.primaryContainer, colors.real!!.tertiaryContainer.value.toLong())
    }
}
