package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/** material3's Text and ProvideTextStyle as the lowered code calls them (colours and text units as longs). */
object TextComposable {
    /**
     * Text. The lowered callers pass a colour (or mark it as a default: Unspecified) and a style (or
     * null: the local text style); maxLines 0 means no limit, textAlign 0 leaves the style's. Where the
     * ninth parameter is a TextAlignment rather than a decoration, it aligns the text; the sixth may be a
     * font family or weight in place of a style.
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun text(
        text: String,
        modifier: Modifier? = null,
        color: Long = Color.Unspecified.value.toLong(),
        autoSize: Any? = null,
        fontSize: Long = 0L,
        fontStyle: Any? = null,
        fontWeight: Any? = null,
        letterSpacing: Long = 0L,
        textDecoration: Any?,
        lineHeight: Long = 0L,
        textAlign: Int = 0,
        softWrap: Boolean = true,
        maxLines: Int,
        minLines: Int = 1,
        onTextLayout: Any? = null,
        style: TextStyling?,
    ) {
        Text(
            text = text,
            modifier = ModifierCompanion.unwrap(modifier ?: Modifier),
            color = Color(color.toULong()),
            fontSize = TextUnits.unpack(fontSize),
            fontStyle = fontStyle as? FontStyle,
            fontWeight = fontStyle as? FontWeight ?: fontWeight as FontWeight?,
            fontFamily = fontStyle as? FontFamily,
            letterSpacing = TextUnits.unpack(letterSpacing),
            textDecoration = textDecoration as? TextDecoration,
            textAlign = (textDecoration as? TextAlignment)?.real() ?: TextAlign.Unspecified,
            lineHeight = TextUnits.unpack(lineHeight),
            softWrap = softWrap,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            minLines = minLines.coerceAtLeast(1),
            onTextLayout = onTextLayout as ((TextLayoutResult) -> kotlin.Unit)?,
            style = style?.real ?: LocalTextStyle.current,
        )
    }

    /** Text as BrowserLayoutKt calls it: [text] by another name (its sixth argument a font family, weight or style). */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(
        text: String,
        modifier: Modifier? = null,
        color: Long = Color.Unspecified.value.toLong(),
        autoSize: Any? = null,
        fontSize: Long = 0L,
        font: Any? = null,
        fontWeight: Any? = null,
        letterSpacing: Long = 0L,
        textDecoration: Any?,
        lineHeight: Long = 0L,
        textAlign: Int = 0,
        softWrap: Boolean = true,
        maxLines: Int,
        minLines: Int = 1,
        onTextLayout: Any? = null,
        style: TextStyling?,
    ) = text(
        text, modifier, color, autoSize, fontSize, font, fontWeight, letterSpacing, textDecoration, lineHeight, textAlign,
        softWrap, maxLines, minLines, onTextLayout, style,
    )

    /** Text(annotated string) in a style. */
    @JvmStatic
    @Composable
    fun annotatedText(text: androidx.compose.ui.text.AnnotatedString, modifier: Modifier?, style: TextStyling) {
        Text(text, ModifierCompanion.unwrap(modifier ?: Modifier), style = style.real)
    }

    /** ProvideTextStyle(style, content). */
    @JvmStatic
    @Composable
    fun withTextStyle(style: TextStyling, content: @Composable () -> kotlin.Unit) {
        ProvideTextStyle(style.real, content)
    }
}
