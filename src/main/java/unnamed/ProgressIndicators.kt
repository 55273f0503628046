/*
 * Adapts calls to material3's progress indicators, where the caller supplies colours as packed
 * longs, sizes as plain floats and stroke caps as ints. Each public function converts its
 * arguments with color, cap and .dp and uses the empty Modifier when none is given. It then runs
 * the material3 call through compose, which invokes the composable block directly with the
 * caller's composer. The changed flags are accepted but not forwarded, and the block is always
 * called with 0.
 */
package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * material3's progress indicators as the lowered code calls them: colours as longs, widths and gaps in dp,
 * the stroke cap as its int (0 Butt, 1 Round, 2 Square), then the composer and its flags.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object ProgressIndicators {
    /**
     * Determinate circular indicator. progress returns a boxed number that is read back as a Float
     * each time material3 asks for it, so any Number subtype works.
     */
    @JvmStatic
    fun circular(progress: () -> Any?, modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int) =
        compose(composer) {
            CircularProgressIndicator(
                { (progress() as Number).toFloat() }, ModifierCompanion.unwrap(modifier ?: Modifier), color(color), strokeWidth.dp,
                color(trackColor), cap(strokeCap), gapSize.dp,
            )
        }

    /** The indeterminate CircularProgressIndicator; [defaults] bits 1 to 5 take material3's colour, width, track, cap and gap. */
    @JvmStatic
    fun circularProgressIndicator(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, defaults: Int) =
        if (defaults and 62 == 62) compose(composer) { CircularProgressIndicator(ModifierCompanion.unwrap(modifier ?: Modifier)) }
        else compose(composer) {
            // Reached when not all of bits 1 to 5 (62 = 2+4+8+16+32) are set. Each bit then picks
            // material3's value on its own. For example, defaults = 6 uses the default colour and
            // stroke width but the given track colour, cap and gap.
            CircularProgressIndicator(
                ModifierCompanion.unwrap(modifier ?: Modifier),
                if (defaults and 2 != 0) ProgressIndicatorDefaults.circularColor else color(color),
                if (defaults and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
                if (defaults and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else color(trackColor),
                if (defaults and 16 != 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else cap(strokeCap),
                if (defaults and 32 != 0) ProgressIndicatorDefaults.CircularIndicatorTrackGapSize else gapSize.dp,
            )
        }

    /**
     * Indeterminate circular indicator with every argument given. No defaults mask applies here.
     */
    @JvmStatic
    fun indeterminateCircular(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int) =
        compose(composer) {
            CircularProgressIndicator(ModifierCompanion.unwrap(modifier ?: Modifier), color(color), strokeWidth.dp, color(trackColor), cap(strokeCap), gapSize.dp)
        }

    /**
     * Determinate linear indicator. drawStopIndicator is accepted but not handed on, so
     * material3's own default for it applies.
     */
    @JvmStatic
    fun linear(progress: () -> Any?, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: Any?, composer: Composer, changed: Int) =
        compose(composer) {
            LinearProgressIndicator(
                { (progress() as Number).toFloat() }, ModifierCompanion.unwrap(modifier ?: Modifier), color(color), color(trackColor),
                cap(strokeCap), gapSize.dp,
            )
        }

    /** The indeterminate linear indicator; bits 3 and 4 of [defaults] leave the cap and the gap at material3's. */
    @JvmStatic
    fun indeterminateLinear(modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            // Only bits 3 and 4 (8 and 16) are checked, and the colour and track colour always
            // come from the arguments. For example, defaults = 24 keeps both the cap and the gap
            // at material3's linear defaults.
            LinearProgressIndicator(
                ModifierCompanion.unwrap(modifier ?: Modifier), color(color), color(trackColor),
                if (defaults and 8 != 0) ProgressIndicatorDefaults.LinearStrokeCap else cap(strokeCap),
                if (defaults and 16 != 0) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else gapSize.dp,
            )
        }

    /**
     * The long is taken as Color's packed ULong bits, not as an ARGB int, so a value read from
     * Color.value round-trips unchanged.
     */
    private fun color(value: Long) = Color(value.toULong())

    /**
     * Any other code, including negatives, falls back to Butt, so this mapping never fails.
     */
    private fun cap(code: Int) = when (code) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }

    private fun compose(composer: Composer, block: @Composable () -> kotlin.Unit) {
        (block as (Composer, Int) -> kotlin.Unit)(composer, 0)
    }
}
