package de.dalbevik.needafile.transfer

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // App is not in the build yet
class TransferSpeedMeterTest {
    @Test
    fun measuresAfterTheWarmupAndDrawsTheSamples() {
        val meter = TransferSpeedMeter()
        meter.onProgress(0L, 0f, 0L)
        meter.onProgress(5_000L, 0.1f, 900L)
        // The first window is warmup and is dropped.
        assertFalse(meter.tick(1_000L))
        assertFalse(meter.speed.isMeasured)
        assertNull(chartPath(meter.speed))
        meter.onProgress(7_000L, 0.2f, 1_500L)
        assertTrue(meter.tick(2_000L))
        assertEquals(2_000f, meter.speed.current, 0.01f)
        meter.onProgress(11_000L, 0.3f, 2_500L)
        assertTrue(meter.tick(3_000L))
        // The printed figure is the mean of the windows, the chart keeps each one.
        assertEquals(3_000f, meter.speed.current, 0.01f)
        assertEquals(listOf(2_000f, 4_000f), meter.speed.samples.map { it.perSecond })
        assertNotNull(chartPath(meter.speed))
        // A pause stops the measuring.
        meter.stop()
        assertFalse(meter.tick(10_000L))
    }

    private fun chartPath(speed: TransferSpeed) = SpeedChartKt.chartPath(speed, null, 100f, 50f)
}
