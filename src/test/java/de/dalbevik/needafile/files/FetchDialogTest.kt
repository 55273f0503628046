/*
 * Tests the fetch dialog against a FetchProgress it observes. Progress updates show as a
 * percentage with sizes, Cancel marks the progress cancelled and dismisses, and finish() dismisses
 * the dialog on its own without cancelling.
 */
package de.dalbevik.needafile.files

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.core.formatSize
import de.dalbevik.needafile.transfer.TransferProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class FetchDialogTest {
    /** A fetch shows its share of the bytes; Cancel stops it and closes, and a finished fetch closes without cancelling. */
    @Test
    fun showsProgressCancelsAndClosesWhenDone() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val harness = StartHarness()
        // 512 of 2048 bytes are done, which the dialog shows as 25 percent.
        val cancelled = FetchProgress("movie.mkv", R.string.loading).apply { update(TransferProgress("movie.mkv", 1, 1, 512, 2048)) }
        var dismissed = 0
        activity.setContent { DalbevikTheme(ThemeSettings()) { FetchDialog(cancelled) { dismissed++ } } }
        harness.settle(activity)
        harness.png(activity, "fetching")
        // Fails unless the progress line reads 25 with both sizes formatted.
        harness.tap(activity, activity.getString(R.string.fetch_progress, 25, formatSize(512), formatSize(2048)))
        harness.tap(activity, activity.getString(R.string.cancel))
        assertTrue(cancelled.isCancelled)
        // Cancel dismisses exactly once.
        assertEquals(1, dismissed)

        val finished = FetchProgress("photo.jpg", R.string.loading)
        activity.setContent { DalbevikTheme(ThemeSettings()) { FetchDialog(finished) { dismissed++ } } }
        harness.settle(activity)
        // Finished only after the dialog is shown, so the dialog must react to the change.
        finished.finish()
        harness.settle(activity)
        // The same counter, now at 2: a finished fetch dismisses once as well.
        assertEquals(2, dismissed)
        assertFalse(finished.isCancelled)
    }
}
