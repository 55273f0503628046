/*
 * Composes the app icon settings page in a bare ComponentActivity and taps its follow-accent
 * toggle. It then checks that the stored icon choice is no longer "accent", and saves a screenshot
 * of the result.
 */
package de.dalbevik.needafile.settings

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class AppIconSettingsTest {
    /** Turning off "follow accent" on the app icon page stores a fixed colour in place of the accent. */
    @Test
    fun followAccentOffStoresAColour() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val config = activity.config
        // Precondition: a fresh config starts on "accent", so the assertion after the tap shows
        // that the tap itself changed the stored value.
        assertEquals("accent", config.appIconChoice)
        activity.setContent {
            // The scroll connection is an empty object that keeps every default method, so it
            // takes part in no nested scrolling.
            DalbevikTheme(ThemeSettings()) { AppIconSettings(ThemeSettings(), PaddingValues(), object : NestedScrollConnection {}) }
        }
        // Settling lets the first composition finish before the tap looks for the toggle's text on
        // screen.
        harness.settle(activity)
        harness.tap(activity, activity.getString(R.string.app_icon_follow_accent))
        harness.settle(activity)
        // Only the change away from "accent" is checked, not which colour was stored.
        assertNotEquals("accent", config.appIconChoice)
        harness.png(activity, "app-icon")
    }
}
