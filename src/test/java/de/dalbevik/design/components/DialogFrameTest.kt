/*
 * Composes a destructive DialogFrame with two keys and checks that tapping the confirming key runs
 * only its own callback. The dismiss callback and the Keep key both raise the same cancelled
 * counter. Because of that, cancelled staying at 0 shows that the tap on Delete neither dismissed
 * the dialog nor reached the other key. A PNG is written before the tap so the dialog is captured
 * in its starting state.
 */
package de.dalbevik.design.components

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Text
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
class DialogFrameTest {
    /** Inside DalbevikTheme, the lowered DialogFrame shows its title, body and keys through the host; its confirm key runs the callback. */
    @Test
    fun confirmKeyRunsItsCallback() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var confirmed = 0
        var cancelled = 0
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                DialogFrame(
                    "Delete notes.txt?",
                    Icons.Outlined.Close,
                    DialogTone.DESTRUCTIVE,
                    { cancelled++ },
                    listOf(
                        DialogKey("Keep", Icons.Outlined.Close, { cancelled++ }),
                        DialogKey("Delete", Icons.Outlined.Check, { confirmed++ }, true),
                    ),
                ) { Text("The file goes to the bin.") }
            }
        }
        // The snapshot is taken before any tap, while the dialog is still in its first state.
        harness.png(activity, "dialog")
        harness.tap(activity, "Delete")
        assertEquals(1, confirmed)
        // A tap on Delete that also dismissed the dialog would raise this counter to 1.
        assertEquals(0, cancelled)
    }
}
