package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** material3's Text(text, modifier, color, style) as another set of lowered callers calls it; the rest left at the style's own. */
object TextWidgets {
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun text(
        text: String,
        modifier: Modifier? = null,
        color: Long = Color.Unspecified.value.toLong(),
        fontStyle: Any? = null,
        fontSize: Long = 0L,
        fontWeight: Any? = null,
        letterSpacing: Long = 0L,
        textDecoration: Any? = null,
        lineHeight: Long = 0L,
        textAlign: Int = 0,
        softWrap: Boolean = true,
        maxLines: Int = 0,
        minLines: Int = 0,
        onTextLayout: Any? = null,
        style: TextStyling? = null,
    ) {
        Text(text, ModifierCompanion.unwrap(modifier ?: Modifier), Color(color.toULong()), style = style?.real ?: LocalTextStyle.current)
    }
}
