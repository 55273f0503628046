/*
 * Opens an OptionsSheet titled "Sort by" whose content is three clickable Text options. Each
 * option appends its own name to the picked list. The dismiss callback appends "dismissed" to the
 * same list. A list of exactly ["Date"] therefore shows that the tap hit one option and did not
 * also dismiss the sheet.
 */
package de.dalbevik.design.components

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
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
class OptionsSheetTest {
    /** Inside DalbevikTheme, the lowered OptionsSheet shows its title and options through the host; picking one runs its callback. */
    @Test
    fun pickedOptionRunsItsCallback() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val picked = ArrayList<String>()
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                // The dismiss callback writes into the same list as the options, so an unwanted
                // dismissal would show up in the assert.
                OptionsSheet(onDismiss = { picked += "dismissed" }, title = "Sort by") {
                    listOf("Name", "Date", "Size").forEach { option ->
                        Text(option, Modifier.clickable { picked += option })
                    }
                }
            }
        }
        harness.png(activity, "options-sheet")
        harness.tap(activity, "Date")
        assertEquals(listOf("Date"), picked)
    }
}
