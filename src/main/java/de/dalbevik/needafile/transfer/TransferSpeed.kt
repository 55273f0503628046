/*
 * What TransferSpeedMeter publishes: the per-window samples the speed chart draws and the smoothed
 * rate the transfer card prints. A speed without samples has not been measured yet.
 */
package de.dalbevik.needafile.transfer

data class TransferSpeed(val samples: List<SpeedSample> = emptyList(), val current: Float = 0f) {
    val isMeasured: Boolean get() = samples.isNotEmpty()
}
