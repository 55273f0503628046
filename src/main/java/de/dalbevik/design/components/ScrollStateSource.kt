/*
 * Maps ScrollState pixels to fractional scrollbar spans and turns fractional scroll targets back
 * into pixels.
 */
package de.dalbevik.design.components

import androidx.compose.foundation.ScrollState
import kotlin.math.roundToInt
import unnamed.yk1

/** Adapts a [ScrollState] as a [ScrollbarSource]. */
internal class ScrollStateSource(private val state: ScrollState) : ScrollbarSource {
    override fun isScrolling(): Boolean = state.isScrollInProgress

    // Thumb offset and size as fractions of the scrollable content; null when nothing scrolls.
    override fun span(): ScrollbarSpan? {
        val max = state.maxValue
        val viewport = state.viewportSize
        // Int.MAX_VALUE is ScrollState's max before content is measured. Example: max 300,
        // viewport 100, value 150 gives offset 0.5 and size 0.25.
        if (max <= 0 || max == Int.MAX_VALUE || viewport <= 0) return null
        return ScrollbarSpan(
            state.value.toFloat() / max,
            viewport.toFloat() / (viewport + max),
        )
    }

    override fun topKeys(): List<Any> = emptyList()

    override suspend fun scrollTo(fraction: Float) {
        val target = (state.maxValue * fraction).roundToInt()
        // Passes a relative delta, so fraction 0.5 of max 300 at value 100 moves by 50.
        yk1.Y(state, target - state.value)
    }
}
