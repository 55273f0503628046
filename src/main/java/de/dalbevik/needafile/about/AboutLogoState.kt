/*
 * Counts taps on the about screen's logo and, on the 26th, runs a timed sequence on the given
 * scope. The sequence starts the rain and swaps in the plaque, raises a banner, and fades the
 * screen out, then either calls the close hook or restores the screen. Compose reads plaque,
 * raining, bannerShown and the Animatables.
 */
package de.dalbevik.needafile.about

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The logo's playful states — the tap counter, the plaque swap and the
// Easter egg moment.
@Stable
class AboutLogoState(
    private val onClose: State<(() -> Unit)?>,
    private val scope: CoroutineScope,
) {
    var plaque by mutableStateOf(false)
        private set
    var raining by mutableStateOf(false)
        internal set
    var bannerShown by mutableStateOf(false)
        private set
    val banner = Animatable(0f)
    val fade = Animatable(1f)

    // Whether the shower is still pouring; cleared after eight seconds.
    var pouring = false
        private set

    private var taps = 0
    private var running = false

    // Every 26th tap plays the Easter egg once; taps while it runs are ignored.
    fun tap() {
        // While running is true, taps are dropped rather than counted toward the next run.
        if (running) return
        taps++
        if (taps < 26) return
        taps = 0
        running = true
        scope.launch { play() }
    }

    private suspend fun play() {
        // coroutineScope keeps play suspended until every launched child, including the rain-stop
        // timer, has finished.
        coroutineScope {
            raining = true
            pouring = true
            // The plaque swaps in while the shower pours.
            launch { swap(true) }
            delay(8_000)
            pouring = false
            launch { swap(false) }
            // The rain itself stops five seconds after the pour ends.
            launch {
                delay(5_000)
                raining = false
            }
            bannerShown = true
            // animateTo suspends for the full 1400 ms, so the 4 s rest begins about 9.4 s after
            // the sequence starts.
            banner.animateTo(1f, tween(1400, easing = Arc))
            // In rest for 4 s, then the banner dissolves…
            delay(4_000)
            launch { banner.animateTo(0f, tween(1400, easing = Arc)) }
            // …and the screen fades out with it.
            fade.animateTo(0f, tween(1400, easing = EaseInOut))
            // The close hook gets the first right; without one the screen
            // restores itself locally and the egg can run again.
            val close = onClose.value
            if (close != null) close() else {
                bannerShown = false
                fade.animateTo(1f, tween(1400, easing = EaseInOut))
                // Only this branch resets running, so after close() runs, later taps stay ignored.
                running = false
            }
        }
    }

    private suspend fun swap(toPlaque: Boolean) {
        // The plaque flag flips only while shown is 0, so the content changes unseen, and each
        // swap takes 600 ms in total.
        shown.animateTo(0f, tween(300, easing = EaseInOut))
        plaque = toPlaque
        shown.animateTo(1f, tween(300, easing = EaseInOut))
    }

    /**
     * swap animates this opacity, and its starting value of 1 keeps the logo visible before any
     * swap.
     */
    val shown = Animatable(1f)
}
