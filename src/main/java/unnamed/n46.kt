package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** material3's TextKt under the second obfuscated build's name. */
object n46 {
    /**
     * Text as the lowered code calls it: colours and text units as longs, three constant parameters
     * left out, and [defaults] in the order of Text's own parameters (text 0, modifier 1, colour 2,
     * font size 4, letter spacing 8, line height 11, overflow 12, softWrap 13, maxLines 14, minLines 15,
     * onTextLayout 16, style 17).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(
        text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        composer.compose {
            Text(
                text = text,
                modifier = ModifierCompanion.unwrap(if (given(1) && modifier != null) modifier else Modifier),
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(4)) TextUnits.unpack(fontSize) else TextUnit.Unspecified,
                fontWeight = fontWeight as? FontWeight,
                letterSpacing = if (given(8)) TextUnits.unpack(letterSpacing) else TextUnit.Unspecified,
                textDecoration = textDecoration as? TextDecoration,
                lineHeight = if (given(11)) TextUnits.unpack(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(12) && overflow == 2) TextOverflow.Ellipsis else if (given(12) && overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
                softWrap = if (given(13)) softWrap else true,
                maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
                minLines = if (given(15)) minLines else 1,
                onTextLayout = if (given(16)) onTextLayout as ((TextLayoutResult) -> kotlin.Unit)? else null,
                style = if (given(17) && style != null) style else LocalTextStyle.current,
            )
        }
    }
}
