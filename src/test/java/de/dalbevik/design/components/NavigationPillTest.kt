/*
 * Composes a NavigationPill with three entries, the first selected, and taps the second by its
 * label. The selection callback appends each index it receives to a list. Asserting the whole list
 * shows there was exactly one call and that it carried index 1. A PNG of the pill is written
 * before the tap.
 */
package de.dalbevik.design.components

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Storage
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
class NavigationPillTest {
    /** Inside DalbevikTheme, the navigation pill shows its entries through the host, and a tap on one selects it. */
    @Test
    fun tapOnAnEntrySelectsIt() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A list rather than a counter, so the assert checks both the number of calls and the
        // index each one carried.
        val selected = mutableListOf<Int>()
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                NavigationPill(
                    listOf(
                        PillItem(Icons.Outlined.Folder, "Files"),
                        PillItem(Icons.Outlined.Storage, "Servers"),
                        PillItem(Icons.Outlined.Settings, "Settings"),
                    ),
                    0,
                    { selected += it },
                )
            }
        }
        harness.png(activity, "navigation-pill")
        harness.tap(activity, "Servers")
        // "Servers" is the entry at index 1. A second call or a wrong index would change the list.
        assertEquals(listOf(1), selected)
    }
}
