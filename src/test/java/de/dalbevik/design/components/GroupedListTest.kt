/*
 * Builds a SettingsGroup of three rows and checks that taps reach the right callbacks. Each row
 * lambda is given its position in the group. The first ListRow carries an action, the second has
 * none, and the SegmentedRow holds remembered state. Tapping "About" must run the row action once.
 * Tapping "Always" must update the remembered mode and the outer chosen variable together.
 */
package de.dalbevik.design.components

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
class GroupedListTest {
    /** A settings group of list rows and a segmented row renders in DalbevikTheme; a row's tap and a segment's tap run their actions. */
    @Test
    fun rowAndSegmentTapsRunTheirActions() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var opened = 0
        // A plain variable outside the composition, written by the segment callback, so the test
        // can read the pick after the taps.
        var chosen = "Ask"
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                // Kept in remembered state so that a new pick recomposes the segmented row with
                // the new selection.
                var mode by remember { mutableStateOf("Ask") }
                SettingsGroup("More") {
                    row { position -> ListRow(position, "About", "Version and licences", Icons.Outlined.Info, { opened++ }) }
                    // This row has no action, so a tap on it would change neither counter.
                    row { position -> ListRow(position, "Help") }
                    row { position ->
                        SegmentedRow(position, null, listOf("Ask", "Always"), mode, { it }, { mode = it; chosen = it })
                    }
                }
            }
        }
        harness.png(activity, "grouped-list")
        harness.tap(activity, "About")
        harness.tap(activity, "Always")
        assertEquals(1, opened)
        // This holds only if the segment callback ran with the tapped option's string.
        assertEquals("Always", chosen)
    }
}
