/*
 * Composes ColorWorldPicker from worldChoices of a ThemeSettings held in state, then taps a world
 * other than the selected one. It checks that the settings written back through withWorldAt make
 * that index the selected one.
 */
package de.dalbevik.design.settings

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.DesignStyle
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.design.theme.ThemeSettingsStore
import de.dalbevik.design.theme.WorldGroup
import de.dalbevik.needafile.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class ColorWorldPickerTest {
    /** The lowered picker shows the offered worlds as tiles inside DalbevikTheme; tapping one makes it the active world. */
    @Test
    fun tappedWorldBecomesActive() {
        // App's start (run by other tests in this JVM) offers only the calm worlds; this test runs without it.
        ThemeSettingsStore.worldGroups = WorldGroup.entries.toSet()
        // These store fields outlive a single test, so both sets are widened to every entry,
        // making the offered worlds independent of test order.
        ThemeSettingsStore.styles = DesignStyle.entries.toSet()
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Snapshot state: the picker's callback assigns it, which recomposes the content, and the
        // check below reads it again.
        var settings by mutableStateOf(ThemeSettings())
        activity.setContent {
            DalbevikTheme(settings) {
                val (choices, selected) = worldChoices(activity, settings, false)
                ColorWorldPicker(choices, selected) { index -> settings = settings.withWorldAt(false, index) }
            }
        }
        val (choices, selected) = worldChoices(activity, settings, false)
        // Any index but the selected one: selected 1 gives 0, and selected 0 or 3 gives 1. This
        // needs at least two choices.
        val target = if (selected == 1) 0 else 1
        harness.png(activity, "world-picker")
        harness.tap(activity, choices[target].name)
        // Recomputed from settings after the tap, so it reflects the result of withWorldAt.
        assertEquals(target, worldChoices(activity, settings, false).second)
        harness.png(activity, "world-picked")
    }
}
