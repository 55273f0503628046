/*
 * Composes the name-clash prompt for two files and taps Skip and then Overwrite. It checks that
 * each tap reports closing first and the decision second, false for skip and true for overwrite,
 * and it saves a screenshot.
 */
package de.dalbevik.needafile.transfer

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class TransferConflictPromptTest {
    /** The name clash prompt closes itself, then hands on skip (false) or overwrite (true). */
    @Test
    fun skipAndOverwriteCloseThePromptThenDecide() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                // The close callback only records, so the prompt stays composed and Overwrite can
                // still be tapped after Skip.
                TransferConflictPrompt(listOf("a.txt", "b.txt"), { events += "decided $it" }, { events += "closed" })
            }
        }
        harness.png(activity, "conflict")
        harness.tap(activity, "Skip")
        harness.tap(activity, "Overwrite")
        // Each tap gives "closed" before its decision, in tap order.
        assertEquals(listOf("closed", "decided false", "closed", "decided true"), events)
    }
}
