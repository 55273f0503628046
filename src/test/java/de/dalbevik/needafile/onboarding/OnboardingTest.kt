package de.dalbevik.needafile.onboarding

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start's first step: onboarding is offered on a fresh install until it is finished, and not after an update. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Test
    fun offeredOnAFreshInstallUntilFinishedAndNotAfterAnUpdate() {
        val context = RuntimeEnvironment.getApplication()
        val info = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
        info.firstInstallTime = 1000L
        info.lastUpdateTime = 2000L
        assertFalse(Onboarding.INSTANCE.shouldShow(context))
        info.lastUpdateTime = 1000L
        assertTrue(Onboarding.INSTANCE.shouldShow(context))
        Onboarding.INSTANCE.finish(context)
        assertFalse(Onboarding.INSTANCE.shouldShow(context))
    }
}
