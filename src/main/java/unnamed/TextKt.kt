package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** material3's Text and its style local under the lowered code's names (TextComponents holds Text). */
object TextKt {
    @JvmField val LocalTextStyle: ProvidableCompositionLocal<TextStyle> = androidx.compose.material3.LocalTextStyle

    /**
     * Text(text, modifier, color, autoSize, fontSize, fontWeight, letterSpacing, textAlign,
     * lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style) with the real style;
     * onTextLayout gets the result as the lowered TextLayoutResult.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Text(
        text: String, modifier: Modifier?, color: Long, autoSize: AutoTextSize?, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textAlign: TextAlignment?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val onLayout = (onTextLayout as ((Any?) -> Any?)?)?.let { block -> { result: androidx.compose.ui.text.TextLayoutResult -> block(TextLayoutResult(result)) } }
        TextComponents.text(
            text, modifier, color, autoSize, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
            minLines, onLayout, TextStyling(style), composer, changed, changed1, defaults,
        )
    }
}
