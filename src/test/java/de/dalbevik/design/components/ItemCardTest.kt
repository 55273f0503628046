/*
 * Calls ItemCard through its lowered signature and passes the composer, changed mask and defaults
 * mask by hand. It then taps both text lines of the card. Each tap must reach the same click
 * callback, so two taps give opened == 2. A PNG is written before tapping.
 */
package de.dalbevik.design.components

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.Composer
import unnamed.r72

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class ItemCardTest {
    /** Inside DalbevikTheme, the lowered ItemCard shows its title and subtitle through the host; a tap runs its click. */
    @Test
    fun tapRunsTheCardsClick() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var opened = 0
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                // Modifier, slots, action, selected, menu and enabled take their defaults.
                ItemCardKt.ItemCard("Holiday photos", r72 { opened++ }, null, "128 files", null, null, null, false, null, false,
                    Composer.wrap(currentComposer), 0, 0x3f4)
            }
        }
        harness.png(activity, "item-card")
        harness.tap(activity, "128 files")
        harness.tap(activity, "Holiday photos")
        // Both the title and the subtitle lie inside the clickable card, so each tap counts once.
        assertEquals(2, opened)
    }
}
