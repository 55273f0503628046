/*
 * Composes SubScreen under DalbevikTheme in a bare activity and drives it through StartHarness.
 * Taps on its content and title must leave onBack uncalled, its back key must draw dark pixels,
 * and a tap on that key must call onBack once.
 */
package de.dalbevik.design.components

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.dalbevik.design.R
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain Application keeps the app's own start out of this test, and the qualifiers fix the
 * screen at 411 by 891 dp, xhdpi, so bounds and pixels stay stable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class SubScreenTest {
    /** A sub screen shows its title and content inside the app scaffold; its back key shows (dark on the light
     *  bar: its icon's tint is the content colour, not the lowered call's 0L) and calls onBack. */
    @Test
    fun backKeyCallsOnBack() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var backs = 0
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                SubScreen("Save as", { backs++ }) { padding -> Text("notes.txt", Modifier.padding(padding)) }
            }
        }
        // Each tap fails when no node shows its text, so these two also prove that the title and
        // content show, and backs must still be 0 after them.
        harness.tap(activity, "notes.txt")
        harness.tap(activity, "Save as")
        assertEquals(0, backs)
        val back = harness.nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(activity.getString(R.string.nd_back)) == true }
        val pixels = harness.pixels(activity)
        val bounds = back.boundsInRoot
        // Passes if any pixel inside the key's bounds has red below 0.5, that is, something dark
        // drew on the light bar. Bounds with no width or height give an empty range and fail.
        assertTrue((bounds.left.toInt() until bounds.right.toInt()).any { x -> (bounds.top.toInt() until bounds.bottom.toInt()).any { y -> pixels[x, y].red < 0.5f } })
        harness.tap(activity, activity.getString(R.string.nd_back))
        assertEquals(1, backs)
    }
}
