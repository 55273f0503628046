package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

/** foundation's BasicText as the lowered code calls it. */
object BasicText {
    /**
     * BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines,
     * autoSize); minLines is left at 1 when its bit (7) of [defaults] is set.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun basicText(
        text: String, modifier: Modifier?, style: TextStyle, onTextLayout: Any?, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, autoSize: TextAutoSize?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.compose {
            BasicText(
                text, ModifierCompanion.unwrap(modifier ?: Modifier), style, onTextLayout as ((TextLayoutResult) -> kotlin.Unit)?,
                TextViews.overflowOf(overflow), softWrap, if (maxLines <= 0) Int.MAX_VALUE else maxLines,
                if (defaults and 128 != 0) 1 else minLines.coerceAtLeast(1), autoSize = autoSize,
            )
        }
    }

    /** material3's Text with its auto size under this name (TextViews holds it; colours and text units as longs). */
    @JvmStatic
    fun basicText(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, autoSize: AutoTextSize?, fontSize: Long, fontWeight: Any?,
        letterSpacing: Long, textAlign: TextAlignment?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextViews.text(
        text, modifier, color, autoSize, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
        onTextLayout, style, composer, changed, changed1, defaults,
    )
}
