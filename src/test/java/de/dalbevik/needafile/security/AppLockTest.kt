/*
 * Checks the app lock's lifecycle rules and the biometric state under Robolectric. The lock test
 * resets AppLock's counters and stores a PIN protection for the app. It then moves an activity to
 * the background and back, pushing the recorded background time into the past instead of waiting.
 * The biometric test flips the shadowed BiometricManager's answer and reads the state that
 * Protections derives from it.
 */
package de.dalbevik.needafile.security

import android.app.Application
import android.hardware.biometrics.BiometricManager
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLockTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A protected app starts locked and locks again when it comes back after more than half a minute away. */
    @Test
    fun aProtectedAppLocksOnStartAndAfterHalfAMinuteInTheBackground() {
        // Cleared first, so no count or time left by earlier code decides the outcome.
        AppLock.startedActivities = 0
        AppLock.backgroundSince = 0
        Protections.set(app, ProtectionKind.APP, Protection(LockType.PIN, Protections.seal("2468")))
        // With a protection stored, start leaves the app locked.
        AppLock.INSTANCE.start(app)
        assertTrue(AppLock.INSTANCE.isLocked)
        AppLock.INSTANCE.unlock()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // A quick stop and restart stays well under the limit, so the app remains unlocked.
        activity.pause().stop().restart().resume()
        assertFalse(AppLock.INSTANCE.isLocked)
        activity.pause().stop()
        // Pushing the background start back by 31,000 ms makes the time away 31 seconds on
        // restart, more than the 30 allowed.
        AppLock.backgroundSince -= 31_000
        activity.restart()
        assertTrue(AppLock.INSTANCE.isLocked)
    }

    /** Fingerprint unlock is offered as the platform's weak biometrics answer. */
    @Test
    fun biometricsAreReadyOnlyWhenThePlatformCanAuthenticate() {
        val manager = Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java))
        // The shadow's starting state counts as able to authenticate, so READY is expected before
        // any change.
        assertEquals(BiometricState.READY, Protections.biometricState(app))
        manager.setCanAuthenticate(false)
        assertEquals(BiometricState.UNAVAILABLE, Protections.biometricState(app))
    }
}
