/*
 * Puts OnboardingFlow into a plain BaseActivity and walks its pages with the start harness, saving
 * a screenshot of each page under the given name. Every page is reached by tapping Next, with one
 * back press in between. The test passes only if tapping Start calls the flow's finish callback.
 */
package de.dalbevik.needafile.onboarding

import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.theme.setThemedContent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
/** Job 1 (start), its onboarding: welcome, files, notifications, appearance, done; back goes a step back; Start finishes. */
class OnboardingFlowTest {
    @Test
    fun stepsThroughToStart() {
        ShadowEnvironment.addExternalDir("emulated")
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        var finished = false
        // The trailing lambda is the flow's finish callback, and it only sets the flag that the
        // last assertion reads.
        activity.setThemedContent { settings -> OnboardingFlow(activity, settings) { finished = true } }
        val harness = StartHarness()
        // Twenty settle-and-pause rounds give the first composition time to finish before the
        // welcome screenshot.
        repeat(20) { harness.settle(activity); harness.pause(50) }
        harness.png(activity, "welcome")
        harness.tap(activity, "Next")
        harness.png(activity, "files")
        harness.tap(activity, "Next")
        harness.png(activity, "notifications")
        // Back from notifications must land on files again, which the files-again screenshot
        // records.
        harness.back(activity)
        harness.png(activity, "files-again")
        harness.tap(activity, "Next")
        // Two taps move from files past notifications to appearance.
        harness.tap(activity, "Next")
        harness.png(activity, "appearance")
        harness.tap(activity, "Next")
        harness.png(activity, "done")
        harness.tap(activity, "Start")
        assertTrue(finished)
    }
}
