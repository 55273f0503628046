package unnamed

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Outlined Compose calls of the lowered code: text units as packed longs, the infinite transition. */
object ComposeHelpers {
    /** The changed bits a restarted call passes on (ComposeFlags). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = ComposeFlags.updateChangedFlags(flags)

    @JvmStatic
    fun sp(value: Int): Long = TextUnits.pack(value.sp)

    @JvmStatic
    fun spDecimal(value: Double): Long = TextUnits.pack(value.sp)

    @JvmStatic
    fun em(value: Double): Long = TextUnits.pack(value.em)

    /** A text unit from its packed unit type (1 shl 32 = sp, 2 shl 32 = em) and value, packed. */
    @JvmStatic
    fun packTextUnit(unitType: Long, value: Float): Long = TextUnits.pack(jq1.T(unitType, value))

    /** infiniteRepeatable(animation, repeatMode) from the start (StartOffset is a value class Java cannot pass). */
    @JvmStatic
    fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode): InfiniteRepeatableSpec<T> =
        androidx.compose.animation.core.infiniteRepeatable(animation, repeatMode)

    /** rememberInfiniteTransition(label). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun rememberInfiniteTransition(label: String, composer: Composer, changed: Int): InfiniteTransition {
        var transition: InfiniteTransition? = null
        composer.compose { transition = rememberInfiniteTransition(label) }
        return transition!!
    }

    /** transition.animateFloat(initial, target, spec, label); the state comes back as a ValueHolder. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun animateInfiniteFloat(
        transition: InfiniteTransition, initialValue: Float, targetValue: Float, spec: InfiniteRepeatableSpec<Float>, label: String,
        composer: Composer, changed: Int, defaults: Int,
    ): ValueHolder {
        var state: androidx.compose.runtime.State<Float>? = null
        composer.compose { state = transition.animateFloat(initialValue, targetValue, spec, label) }
        return HeldState(state!!)
    }
}
