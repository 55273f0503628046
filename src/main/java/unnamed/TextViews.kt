package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** material3's Text under another name of the lowered code (colours and text units as longs; TextComponents holds it). */
object TextViews {
    /**
     * Text(text, modifier, color, autoSize, fontSize, fontWeight, letterSpacing, textAlign, lineHeight,
     * overflow, softWrap, maxLines, minLines, onTextLayout, style); [defaults] marks the left-out ones
     * at Text's own positions. Callers hand the style as a real TextStyle or as a TextStyling.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, autoSize: AutoTextSize?, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textAlign: TextAlignment?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        TextComponents.text(
            text, modifier, color, autoSize, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
            minLines, onTextLayout, if (style is TextStyle) TextStyling(style) else style as TextStyling?, composer, changed, changed1, defaults,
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
