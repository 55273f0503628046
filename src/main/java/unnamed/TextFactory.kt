package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * material3's Text as another group of the lowered code calls it: the text, a modifier, a colour and
 * a style, each unless [defaults] marks it (bits 1, 2 and 17, Text's own parameter positions); the
 * rest stays at Text's defaults.
 */
object TextFactory {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontStyle: Any?, fontSize: Long, fontWeight: Any?,
        letterSpacing: Long, textDecoration: Any?, lineHeight: Long, textAlign: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyling?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val content: @Composable () -> kotlin.Unit = {
            Text(
                text = text,
                modifier = if (defaults and 2 != 0 || modifier == null) Modifier else ModifierCompanion.unwrap(modifier),
                color = if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
                style = if (defaults and (1 shl 17) != 0 || style == null) LocalTextStyle.current else style.real,
            )
        }
        (content as (androidx.compose.runtime.Composer, Int) -> kotlin.Unit)(composer, 0)
    }
}
