package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/** material3's Text under another name of the lowered code (colours and text units as longs). */
object TextViews {
    /**
     * Text(text, modifier, color, autoSize, fontSize, fontStyle, letterSpacing, textDecoration,
     * lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style); [defaults] marks the
     * left-out ones at Text's own positions (color 2, overflow 12, softWrap 13, maxLines 14,
     * minLines 15).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun text(
        text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun left(bit: Int) = defaults and (1 shl bit) != 0
        composer.compose {
            Text(
                text = text,
                modifier = ModifierCompanion.unwrap(modifier ?: Modifier),
                color = if (left(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = TextUnits.unpack(fontSize),
                fontStyle = fontStyle as FontStyle?,
                letterSpacing = TextUnits.unpack(letterSpacing),
                textDecoration = textDecoration as TextDecoration?,
                lineHeight = TextUnits.unpack(lineHeight),
                overflow = if (left(12)) TextOverflow.Clip else overflowOf(overflow),
                softWrap = left(13) || softWrap,
                maxLines = if (left(14) || maxLines <= 0) Int.MAX_VALUE else maxLines,
                minLines = if (left(15)) 1 else minLines.coerceAtLeast(1),
                onTextLayout = onTextLayout as ((TextLayoutResult) -> kotlin.Unit)?,
                style = style,
            )
        }
    }

    /** Text with a text alignment and a TextStyling in place of the decoration and the real style (TextComponents holds it). */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, autoSize: AutoTextSize?, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textAlign: TextAlignment?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: TextStyling?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        TextComponents.text(
            text, modifier, color, autoSize, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
            minLines, onTextLayout, style, composer, changed, changed1, defaults,
        )
    }

    /** A TextOverflow from the Int it holds. */
    @JvmStatic
    fun overflowOf(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }
}
