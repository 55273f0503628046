/*
 * Checks the about screen under Robolectric at a fixed screen size: the activity is built and
 * settled by the harness, then the version and GPL licence labels are tapped, the licence tap must
 * fire a view intent for that licence's URL, and back must finish the activity.
 */
package de.dalbevik.needafile.about

import android.content.Intent
import de.dalbevik.needafile.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 47: the about screen shows the version and the licences as badges; a licence opens its text, back closes the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AboutActivityTest {
    private val harness = StartHarness()

    @Test
    fun showsVersionAndLicencesAndClosesOnBack() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        harness.settle(activity)
        harness.tap(activity, "version: v0.112.0-alpha")
        harness.tap(activity, "licence: GPL-3.0")
        // The licence tap is seen only as the recorded started intent; reading nextStartedActivity
        // takes it from the shadow's queue.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(SourceLicense.GPL_3.url, opened.dataString)
        harness.back(activity)
        assertTrue(activity.isFinishing)
    }
}
