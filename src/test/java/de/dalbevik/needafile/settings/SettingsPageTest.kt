/*
 * Composes the full settings page in a BaseActivity and taps through it. Each tap is checked
 * either against the stored config or against the callbacks handed to SettingsPage, and those
 * callbacks append to one events list so their order can be asserted. The taps run in a fixed
 * sequence: four toggles, the table layout, root access, the date sheet and its close, then the
 * appearance sub-page and the introduction. The tall 1600dp screen is set in the qualifiers.
 */
package de.dalbevik.needafile.settings

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.files.BrowserLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class, qualifiers = "w411dp-h1600dp-xhdpi")
class SettingsPageTest {
    /** Job 1: each general setting changed on the settings page is stored; the date sheet, the sub-pages and the introduction go to the caller. */
    @Test
    fun generalSettingsAreStoredAndReported() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val config = activity.config
        // Set before composing, so the page is built with root reported as available.
        config.isRootAvailable = true
        // Records, in call order, what each SettingsPage callback receives.
        val events = mutableListOf<String>()
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                // The third argument records the name of what it receives (later "APPEARANCE").
                // The sixth records "config", the seventh does nothing and the eighth records
                // "introduction".
                SettingsPage(
                    ThemeSettings(), null, { events += it.name }, PaddingValues(), object : NestedScrollConnection {},
                    { events += "config" }, {}, { events += "introduction" },
                )
            }
        }
        harness.settle(activity)
        // A local function so that each call reads the four flags afresh from config.
        fun flags() = listOf(config.pressBackTwice, config.swipePages, config.autoGallery, config.skipDeleteConfirmation)
        val before = flags()
        for (title in listOf(R.string.tile_press_back_twice, R.string.tile_swipe_pages, R.string.tile_auto_gallery, R.string.delete_without_asking)) {
            harness.tap(activity, activity.getString(title))
        }
        // Each of the four taps inverted exactly its own flag. For example, [false, true, false,
        // false] before must read [true, false, true, true] after.
        assertEquals(before.map { !it }, flags())
        harness.tap(activity, activity.getString(R.string.layout_table))
        assertEquals(BrowserLayout.TABLE.id, config.browserLayout)
        harness.png(activity, "settings")
        // Root access asks the shell, which has no su here: the request is refused and the setting stays off.
        harness.tap(activity, activity.getString(R.string.enable_root_access))
        // Ten rounds of a 20 ms sleep plus a settle give the shell request time to finish and its
        // refusal time to reach config.
        repeat(10) { Thread.sleep(20); harness.settle(activity) }
        assertEquals(false, config.enableRootAccess)

        // Read before the toggle so the assertion below can expect the opposite value.
        val use24Hour = config.use24HourFormat
        harness.tap(activity, activity.getString(R.string.change_date_and_time_format))
        // The sheet's option is found by its sample text, which is today's date written in the
        // yyyy-MM-dd pattern.
        harness.tap(activity, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))
        harness.tap(activity, activity.getString(R.string.use_24_hour_time_format))
        assertEquals("yyyy-MM-dd", config.dateFormat)
        assertEquals(!use24Hour, config.use24HourFormat)
        harness.tap(activity, "Close sheet")
        // Settles with pauses so the sheet finishes closing before the appearance entry is tapped.
        repeat(10) { harness.settle(activity); harness.pause(50) }

        harness.tap(activity, activity.getString(de.dalbevik.design.R.string.nd_appearance))
        harness.tap(activity, activity.getString(R.string.onboarding_show))
        // Three "config" calls from the taps above come first, in order, followed by the
        // appearance sub-page and then the introduction.
        assertEquals(listOf("config", "config", "config", "APPEARANCE", "introduction"), events)
    }
}
