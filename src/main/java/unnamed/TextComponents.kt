/*
 * Maps a lowered call of material3's Text, with colours and text units packed as longs plus a
 * defaults mask, onto the real composable. For each masked parameter, the mask decides whether the
 * caller's value or a fixed fallback is used. The built block then runs on the passed composer
 * with flags 0. overflowOf turns the overflow int into a TextOverflow.
 */
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * material3's Text as the lowered code calls it: fifteen of its parameters (colours and text units as
 * longs), then the composer, two changed words and the defaults mask, whose bits follow Text's own
 * eighteen parameters (color 2, textAlign 10, overflow 12, softWrap 13, maxLines 14, minLines 15, style 17).
 */
object TextComponents {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun text(
        text: String, modifier: Modifier?, color: Long, autoSize: AutoTextSize?, fontSize: Long, fontWeight: Any?,
        letterSpacing: Long, textAlign: TextAlignment?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyling?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // A clear bit means the caller supplied the value, and a set bit means it was left out.
        // Example: defaults 4 sets bit 2, so given(2) is false and color falls back to
        // Color.Unspecified.
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        // The composable lambda is cast to a function of composer and int and is invoked with
        // flags 0. Even when given, a maxLines or minLines of zero or below falls back to
        // Int.MAX_VALUE or 1. softWrap becomes true whenever its bit is set.
        val block: @Composable () -> kotlin.Unit = {
            Text(
                text = text,
                modifier = ModifierCompanion.unwrap(modifier ?: Modifier),
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                autoSize = autoSize?.real,
                fontSize = TextUnits.unpack(fontSize),
                fontWeight = fontWeight as FontWeight?,
                letterSpacing = TextUnits.unpack(letterSpacing),
                textAlign = if (given(10) && textAlign != null) textAlign.real() else TextAlign.Unspecified,
                lineHeight = TextUnits.unpack(lineHeight),
                overflow = if (given(12)) overflowOf(overflow) else TextOverflow.Clip,
                softWrap = !given(13) || softWrap,
                maxLines = if (given(14) && maxLines > 0) maxLines else Int.MAX_VALUE,
                minLines = if (given(15) && minLines > 0) minLines else 1,
                onTextLayout = onTextLayout as ((TextLayoutResult) -> kotlin.Unit)?,
                style = if (given(17) && style != null) style.real else LocalTextStyle.current,
            )
        }
        (block as (Composer, Int) -> kotlin.Unit)(composer, 0)
    }

    /** TextOverflow by its int: Clip 1, Ellipsis 2, Visible 3, StartEllipsis 4, MiddleEllipsis 5. */
    private fun overflowOf(code: Int): TextOverflow = when (code) {
        // Code 1 and any unknown code fall to Clip, the same value used when bit 12 marks overflow
        // as left out.
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }
}
