/*
 * Robolectric tests of the scaffold's search field and of a surface's progress fill. Both run on a
 * 411 by 891 dp screen at xhdpi inside DalbevikTheme, and StartHarness drives the activity. The
 * first test types into an open search and presses back, then reads the SearchState it handed in.
 * The second renders the scene to a bitmap and samples pixels on both sides of the half-way mark
 * of a 200 dp wide surface.
 */
package de.dalbevik.design.components

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.StartHarness
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class AppScaffoldTest {
    /** An open search field takes typed text into the SearchState; back closes the search and clears the query. */
    @Test
    fun searchTakesTextAndBackClosesIt() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The state is made outside setContent so that the asserts read the same object the
        // scaffold changes. It is built with true and an empty query.
        val state = SearchState(true, "")
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                AppScaffold("Files", state = state) {}
            }
        }
        // The harness settles before typing so that the search field is composed and able to take
        // input.
        harness.settle(activity)
        harness.type(activity, "notes")
        assertEquals("notes", state.query)
        harness.back(activity)
        assertFalse(state.isActive)
        assertEquals("", state.query)
    }

    /** A pill surface at half progress is filled with the signal colour over its first half only. */
    @Test
    fun progressFillsTheDoneFraction() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                FloatingSurface(RectangleShape, null, progress = SurfaceProgress.Fraction(0.5f), signalColor = Color.Red, onSignalColor = Color.White) {
                    Box(Modifier.size(200.dp, 40.dp))
                }
            }
        }
        harness.settle(activity)
        val bitmap = Bitmap.makeFromImage(activity.composeScene!!.render(0))
        val density = activity.resources.displayMetrics.density
        // At xhdpi the density is 2, so the sample row is 40 px down, the middle of the 40 dp high
        // box.
        val y = (20 * density).toInt()
        // 0xFFFF0000 is opaque red, which is Color.Red as an ARGB int. The point at 50 dp (100 px)
        // lies inside the first half of the 200 dp width.
        assertEquals(0xFFFF0000.toInt(), bitmap.getColor((50 * density).toInt(), y))
        // The point at 150 dp (300 px) lies in the unfilled second half, so it must not be the
        // signal colour.
        assertNotEquals(0xFFFF0000.toInt(), bitmap.getColor((150 * density).toInt(), y))
    }
}
