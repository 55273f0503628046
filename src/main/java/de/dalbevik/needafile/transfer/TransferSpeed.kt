/*
 * What TransferSpeedMeter publishes: the per-window samples the speed chart draws and the smoothed
 * rate the transfer card prints. A speed without samples has not been measured yet.
 */
package de.dalbevik.needafile.transfer

data class TransferSpeed(val samples: List<SpeedSample> = emptyList(), val current: Float = 0f) {
    val isMeasured: Boolean get() = samples.isNotEmpty()

    /**
     * The time left at the current rate, from [amount] done of [total] (in the rate's units, bytes or
     * entries); null before a rate was measured or without a total.
     */
    fun remainingMillis(amount: Long, total: Long): Long? =
        if (!isMeasured || current <= 0f || total <= 0L) null
        else ((total - amount).coerceAtLeast(0L) * MILLIS_PER_SECOND / current).toLong()

    private companion object {
        const val MILLIS_PER_SECOND = 1000L
    }
}
