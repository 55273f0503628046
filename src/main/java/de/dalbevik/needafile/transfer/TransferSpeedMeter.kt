/*
 * Turns progress reports into per-second rates. onProgress only records the latest byte count and
 * position, and detects rewinds. The periodic tick closes a window, computes its rate, and
 * publishes a fresh TransferSpeed to the volatile speed field. stop and resume control whether
 * tick measures at all, and reset returns everything to a new meter. Until the first onProgress
 * arrives, isRunning is false, so tick returns false.
 */
package de.dalbevik.needafile.transfer

/**
 * The arithmetic behind the transfer speed: how fast a job is moving, and the
 * [TransferSpeed] samples a chart draws so that speed has a shape.
 *
 * All times are caller-supplied milliseconds; no clock is read, so a test owns
 * time completely. The meter is not thread-safe on its own: drive it from one
 * coroutine.
 *
 * Accounting is per [SAMPLE_INTERVAL_MS] window. Each emitted window becomes a
 * sample for the chart and enters a rolling mean over the last [SMOOTHING]
 * windows, which is the printed figure. The chart keeps the raw per-window
 * rates.
 *
 * The first window after a start, a [resume] or a rewind is warmup: it is
 * discarded and never emitted.
 */
internal class TransferSpeedMeter {

    /** The figures the page reads; replaced by [tick], by a rewind in [onProgress] and by [reset]. */
    @Volatile
    var speed = TransferSpeed()
        private set

    /**
     * Replaced rather than trimmed in place when merged or rewound, and published only as a toList
     * copy, so a published speed never changes afterwards.
     */
    private var samples = ArrayList<SpeedSample>()

    /** Rolling window for the printed figure: the last [SMOOTHING] per-window rates. */
    private val recent = ArrayDeque<Float>()

    /**
     * While true, the next window is discarded instead of emitted: it is the
     * warmup after the run's start, a [resume] or a rewind.
     */
    private var isWarmingUp = false

    /** The latest reported byte count. */
    private var amount = 0L

    /** The latest reported position, stored with each sample. */
    private var fraction: Float? = null

    /** The byte count the open window started from. */
    private var windowAmount = 0L

    /** When the open window started. */
    private var windowStart = 0L

    /** Whether the run's first report has arrived. */
    private var hasStarted = false

    /** Whether windows are being measured; cleared by [stop], set again by [resume]. */
    private var isRunning = false

    /**
     * Records the latest progress event. Nothing is emitted from here: the
     * next [tick] divides the bytes since its window opened by the window's
     * duration.
     *
     * A count lower than the previous one is a rewind: the samples past the
     * new [fraction] are discarded and a new warmup window opens.
     */
    fun onProgress(amount: Long, fraction: Float?, now: Long) {
        if (amount < this.amount) {
            goBack(fraction, now)
        }
        this.amount = amount
        this.fraction = fraction
        // The first report opens a warmup window at this count, so bytes sent before the meter
        // heard of the run are never counted.
        if (!hasStarted) {
            hasStarted = true
            isRunning = true
            windowStart = now
            windowAmount = amount
            isWarmingUp = true
            return
        }
        // A count below the window's starting point restarts the window's count from there.
        if (amount < windowAmount) {
            // goBack leaves windowAmount alone, so after a rewind this line moves the window's
            // base down. For example, base 5000 and a rewind to 2000 gives base 2000.
            windowAmount = amount
        }
    }

    /**
     * Closes the open window if the meter is running and at least
     * [SAMPLE_INTERVAL_MS] have passed since the window opened.
     *
     * Returns whether anything was emitted: the chart only needs to redraw then.
     */
    fun tick(now: Long): Boolean {
        // Example: a window opened at 0 with base 1000. At now=999 nothing happens. At now=1500
        // with amount 4000, the rate is 3000 * 1000 / 1500 = 2000 bytes per second. The float
        // factor keeps fractions.
        if (!isRunning || now - windowStart < SAMPLE_INTERVAL_MS) return false
        val perSecond = (amount - windowAmount) * 1_000f / (now - windowStart)
        // The next window opens here even when the rate is discarded, so warmup bytes never leak
        // into the first emitted window.
        windowStart = now
        windowAmount = amount
        if (isWarmingUp) {
            isWarmingUp = false
            return false
        }
        recent.addLast(perSecond)
        if (recent.size > SMOOTHING) {
            recent.removeFirst()
        }
        samples.add(SpeedSample(fraction, perSecond))
        // Example: 241 samples chunk into 120 pairs plus one single. That gives 121 samples, and
        // the single keeps its own rate.
        if (samples.size > MAX_SAMPLES) {
            // Too many points: neighbours are merged pairwise, averaging their
            // rates at the later one's position.
            samples = samples.chunked(2) { pair ->
                SpeedSample(pair.last().fraction, pair.sumOf { it.perSecond.toDouble() }.toFloat() / pair.size)
            }.toCollection(ArrayList())
        }
        // recent was just appended to, so the average never runs over an empty deque.
        speed = TransferSpeed(samples.toList(), recent.average().toFloat())
        return true
    }

    /** Stopped and resumed (within the same run): the open window starts over. */
    fun resume(now: Long) {
        // A resume before the first report, or while already running, is ignored.
        if (!hasStarted || isRunning) return
        isRunning = true
        windowStart = now
        windowAmount = amount
        isWarmingUp = true
    }

    /** Stops measuring: [tick] emits nothing until [resume]. */
    fun stop() {
        // The window's start and base are kept. resume reopens them from the current count.
        isRunning = false
    }

    /** Forgets everything, back to the state of a new meter. */
    fun reset() {
        samples = ArrayList()
        recent.clear()
        // With hasStarted false, the next onProgress reopens the window. That is why windowStart
        // and windowAmount need no reset here.
        hasStarted = false
        isRunning = false
        isWarmingUp = false
        amount = 0L
        fraction = null
        speed = TransferSpeed()
    }

    private fun goBack(newFraction: Float?, now: Long) {
        // Only the samples at or before the new position are kept; a sample
        // without a position counts as finished. Without a new position
        // nothing is kept.
        samples = newFraction?.let { head -> samples.filterTo(ArrayList()) { (it.fraction ?: 1f) <= head } } ?: ArrayList()
        windowStart = now
        isWarmingUp = true
        // Only the samples are replaced. The printed figure and recent stay as they were, so the
        // rolling mean still includes rates from before the rewind.
        speed = speed.copy(samples.toList())
    }

    companion object {
        /** Length of one measuring window. */
        const val SAMPLE_INTERVAL_MS = 1_000L

        /** Samples kept before neighbours are merged. */
        private const val MAX_SAMPLES = 240

        /** Windows averaged into the printed figure. */
        private const val SMOOTHING = 4
    }
}
